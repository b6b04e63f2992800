package app.core;

/** Base of the components; a component that does not override these has none of them. */
public class BaseComponent {
    public RequestRunner getRequestRunner() {
        return null;
    }

    public ClientConfig getClientConfig() {
        return null;
    }

    public EventRecords getEventRecords() {
        return null;
    }
}
