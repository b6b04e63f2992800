/*
 * Runnable that acts on an ActiveViewMonitor according to its mode. Mode 0 always calls check. Any
 * other mode calls update only when a remote boolean flag and the global enabled switch are both
 * on.
 */
package app.core;

import com.google.android.gms.ads.internal.client.zzba;

public final class ConditionalRunnable implements Runnable {
    public final int mode;
    public final ActiveViewMonitor target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0 ->
                target.check();
            default -> {
                // Both conditions must be true; if either is false, run returns without touching
                // the monitor.
                if (((Boolean) zzba.zzc().a(AdsFlags.updateFlag)).booleanValue() && Checks.globalState.enabled) {
                    target.update();
                }
            }
        }
    }

    public ConditionalRunnable(ActiveViewMonitor activeView, int mode) {
        this.mode = mode;
        this.target = activeView;
    }
}
