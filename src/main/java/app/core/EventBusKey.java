package app.core;

/** The module's event bus key: a provider of its event logger. */
public class EventBusKey extends InstanceFactory {
    public EventBusKey(Object value) {
        super(value);
    }
}
