// Stand-in for OneSignal's INotificationClickEvent (a tapped notification).
package com.onesignal.notifications;

public interface INotificationClickEvent {
}
