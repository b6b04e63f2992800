/*
 * Keeps a set of listeners and delivers queued events to them. When checkThread is set, every
 * operation except register must run on the owning thread. enqueue records the current listeners
 * in a QueuedTask held in pending; flush moves pending tasks to runQueue and runs them in order.
 * release marks every listener removed and empties the set. When a callback is present, each
 * listener holder may carry flags, which are built and handed to the callback once when that
 * listener is unregistered or the dispatcher is released.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatcher {
    public final ListenerCallback callback;
    public final boolean checkThread;
    public final HandlerWrapper handler;
    public final Object lock;
    public final ArrayDeque pending;
    public final ArrayDeque runQueue;
    public final CopyOnWriteArraySet listeners;
    public boolean released;
    public final Thread thread;

    /**
     * No looper, clock or callback is given, so there is no handler; thread checks are on.
     */
    public EventDispatcher(Thread thread) {
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    public final void register(Object listener) {
        // getClass makes a null listener throw NullPointerException before the lock is taken.
        listener.getClass();
        synchronized (this.lock) {
            // After release, new listeners are dropped without error.
            if (this.released) {
                return;
            }
            this.listeners.add(new ListenerHolder(listener));
        }
    }

    public final void unregister(Object listener) {
        if (this.checkThread) {
            Checks.checkState(Thread.currentThread() == this.thread);
        }
        // CopyOnWriteArraySet iterates over a snapshot, so removing holders inside this loop is
        // allowed.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            // Every holder whose listener equals the argument is handled, not just the first.
            if (listenerHolder.listener.equals(listener)) {
                // The holder is marked removed first. If it has pending flags, they are built and
                // passed to the callback one last time before it leaves the set.
                listenerHolder.removed = true;
                ListenerCallback callback = this.callback;
                if (callback != null && listenerHolder.hasPendingFlags) {
                    listenerHolder.hasPendingFlags = false;
                    callback.invoke(listenerHolder.listener, listenerHolder.flags.build());
                }
                this.listeners.remove(listenerHolder);
            }
        }
    }

    public final void enqueue(int eventType, ListenerEvent event) {
        if (this.checkThread) {
            Checks.checkState(Thread.currentThread() == this.thread);
        }
        // Copying the set means listeners added or removed after this call do not change who
        // receives this event.
        CopyOnWriteArraySet listenerSnapshot = new CopyOnWriteArraySet(this.listeners);
        this.pending.add(new QueuedTask(listenerSnapshot, eventType, event, 5, false));
    }

    public final void flush() {
        if (this.checkThread) {
            Checks.checkState(Thread.currentThread() == this.thread);
        }
        ArrayDeque pending = this.pending;
        if (pending.isEmpty()) {
            return;
        }
        // With a callback, message 1 is posted at the front of the handler queue unless one is
        // already waiting, so at most one such message is queued.
        if (this.callback != null) {
            HandlerWrapper handler = this.handler;
            handler.getClass();
            Handler rawHandler = handler.handler;
            if (!rawHandler.hasMessages(1)) {
                // A pooled holder briefly carries the message and is cleared before it is
                // recycled.
                MessageHolder messageHolder = HandlerWrapper.obtainMessageHolder();
                Message message = rawHandler.obtainMessage(1);
                messageHolder.message = message;
                message.getClass();
                rawHandler.sendMessageAtFrontOfQueue(message);
                messageHolder.message = null;
                HandlerWrapper.recycle(messageHolder);
            }
        }
        ArrayDeque runQueue = this.runQueue;
        // A flush called from inside a running task only appends its tasks, and this outer loop
        // runs them after the current one.
        boolean wasEmpty = runQueue.isEmpty();
        runQueue.addAll(pending);
        pending.clear();
        // Only the outermost call drains the queue; nested calls just append.
        if (wasEmpty) {
            while (!runQueue.isEmpty()) {
                ((Runnable) runQueue.peekFirst()).run();
                runQueue.removeFirst();
            }
        }
    }

    public final void release() {
        if (this.checkThread) {
            Checks.checkState(Thread.currentThread() == this.thread);
        }
        synchronized (this.lock) {
            // Setting the flag under lock means a concurrent register either finishes before it or
            // sees released and returns.
            this.released = true;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            ListenerCallback callback = this.callback;
            listenerHolder.removed = true;
            if (callback != null && listenerHolder.hasPendingFlags) {
                listenerHolder.hasPendingFlags = false;
                callback.invoke(listenerHolder.listener, listenerHolder.flags.build());
            }
        }
        this.listeners.clear();
    }

    public EventDispatcher(CopyOnWriteArraySet listeners, Looper looper, Thread thread, Clock clock, ListenerCallback callback, boolean checkThread) {
        this.thread = thread;
        this.listeners = listeners;
        this.callback = callback;
        this.lock = new Object();
        this.runQueue = new ArrayDeque();
        this.pending = new ArrayDeque();
        // A handler exists only when looper, clock and callback are all given; otherwise it stays
        // null.
        this.handler = (looper == null || clock == null || callback == null) ? null : clock.createHandler(looper, new DispatcherCallback(this, 0));
        this.checkThread = checkThread;
    }
}
