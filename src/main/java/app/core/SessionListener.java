package app.core;

import java.util.List;

/** Built by its factory from the values of the factory's inputs, in order. */
public class SessionListener {
    public final List parts;

    public SessionListener(List parts) {
        this.parts = parts;
    }
}
