package app.core;

import java.util.List;

/** The root of the request graph, built from the values of the root factory's inputs, in order. */
public class RequestRunner {
    public final List parts;

    public RequestRunner(List parts) {
        this.parts = parts;
    }
}
