/*
 * Bridges notification taps to the splash screen and reads and writes the splash's launched flag
 * directly.
 */
package app.core;

import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import com.webtoapk.template.SplashActivity;

/** A tapped notification opens the web screen unless the splash already did (mode 0). */
public final class ClickListener implements INotificationClickListener {
    public final SplashActivity splash;
    public final int mode;

    public ClickListener(SplashActivity splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public void onClick(INotificationClickEvent event) {
        // Setting the flag before launchMain means a second tap on the same listener finds it true
        // and does nothing.
        if (!splash.launched) {
            splash.launched = true;
            splash.launchMain();
        }
    }
}
