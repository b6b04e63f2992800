package app.core;

import android.view.KeyEvent;

/** Hands a key event's arrival to its listener. */
public final class ActionDispatcher {
    public final KeyEvent event;
    public final Listener listener;

    public ActionDispatcher(KeyEvent event, Listener listener) {
        this.event = event;
        this.listener = listener;
    }

    public interface Listener {
        void handle(Object value);
    }
}
