package app.core;

public class RequestState {
    // Keys of the request-state provider map.
    public static final String SIGNALS = "signals";
    public static final String RENDERER = "renderer";
}
