package app.core;

import java.util.function.Consumer;

/** One observer of an ObservableValue and the last value it was given. */
public final class ObserverEntry {
    public final Consumer<Object> observer;
    public Object lastValue;

    public ObserverEntry(Consumer<Object> observer) {
        this.observer = observer;
    }

    public void notifyObserver(Object observer, Object value) {
        ((Consumer<Object>) observer).accept(value);
    }
}
