// Stand-in for OneSignal's com.onesignal.common.threading.Waiter: woken once.
package com.onesignal.common.threading;

import java.util.concurrent.CountDownLatch;

public final class Waiter {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void wake() {
        latch.countDown();
    }
}
