/*
 * A Runnable that delivers one event, with its event type, to every ListenerHolder in a
 * CopyOnWriteArraySet. The set's iterator walks a snapshot taken when the loop starts, so holders
 * added or removed during delivery do not change this pass.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class QueuedTask implements Runnable {
    public final int mode;
    public final CopyOnWriteArraySet holders;
    public final int eventType;
    public final ListenerEvent event;
    public final boolean flag;

    public QueuedTask(CopyOnWriteArraySet holders, int eventType, ListenerEvent event, int mode, boolean flag) {
        this.holders = holders;
        this.eventType = eventType;
        this.event = event;
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Only a default branch exists, so every mode value takes this same path.
        switch (this.mode) {
            default -> {
                // 5: one event to every listener of the snapshot
                Iterator it = this.holders.iterator();
                while (it.hasNext()) {
                    ((ListenerHolder) it.next()).invoke(this.eventType, this.event);
                }
            }
        }
    }
}
