package app.core;

import java.util.List;

/** Built by its factory from the values of the factory's inputs, in order. */
public class SinkListener {
    public final List parts;

    public SinkListener(List parts) {
        this.parts = parts;
    }
}
