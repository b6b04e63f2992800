/*
 * run uses only the scheduler and the event: it appends the event to scheduler.stored while
 * holding that collection's monitor. The target and mode are kept but play no part in run.
 */
package app.core;

/** Persists one event for its backend's next upload (mode 1). */
public final class ScheduledEventTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final TransportEvent event;
    public final int mode;

    public ScheduledEventTask(EventScheduler scheduler, TransportTarget target, TransportEvent event, int mode) {
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Every add from these tasks holds the same monitor, so adds from tasks on different
        // threads do not interleave.
        synchronized (scheduler.stored) {
            scheduler.stored.add(event);
        }
    }
}
