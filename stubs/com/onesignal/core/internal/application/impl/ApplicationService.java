// Stand-in for OneSignal's com.onesignal.core.internal.application.impl.ApplicationService: tracks the
// app's current activity; its R8-named statics are the bodies of its posted lambdas.
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.Waiter;

public final class ApplicationService {
    public volatile boolean focused;

    /** Runs the action once the app is focused, now if the other service already is. */
    public static void f(ApplicationService self, Runnable action, ApplicationService other) {
        self.focused = other.focused;
        if (self.focused) action.run();
    }

    /** Wakes whoever waits for the activity to become available. */
    public static void d(Waiter waiter) {
        waiter.wake();
    }
}
