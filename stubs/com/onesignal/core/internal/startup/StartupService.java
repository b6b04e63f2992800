// Stand-in for OneSignal's com.onesignal.core.internal.startup.StartupService: runs the startable services.
package com.onesignal.core.internal.startup;

import java.util.List;

public final class StartupService {
    public final List<Runnable> startables;

    public StartupService(List<Runnable> startables) {
        this.startables = startables;
    }

    public static void a(StartupService service) {
        for (Runnable startable : service.startables) startable.run();
    }
}
