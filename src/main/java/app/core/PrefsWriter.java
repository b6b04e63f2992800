/*
 * Each add appends to the queue under the queue's own lock, then schedules one TargetRunnable
 * bound to this writer on the executor. The caller does not wait for that task to run.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A queue of strings kept in one preference, written out after each change. */
public final class PrefsWriter {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final Executor executor;

    public PrefsWriter(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
    }

    public void add(String entry) {
        // ArrayDeque is not thread-safe, so concurrent adds must share this lock.
        synchronized (queue) {
            queue.add(entry);
        }
        executor.execute(new TargetRunnable(this, 17));
    }
}
