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
                AdsFlag flag = AdsFlags.updateFlag;
                if (((Boolean) zzba.zzc().a(flag)).booleanValue() && Checks.globalState.enabled) {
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
