/*
 * Runnable that calls process on its target. Both branches of the mode switch make the same call,
 * so mode never changes what run does.
 */
package app.core;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final Processor target;

    public DelegatingRunnable(Processor delegatingTarget, int mode) {
        this.mode = mode;
        target = delegatingTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0 ->
                target.process();
            default ->
                target.process();
        }
    }
}
