package app.core;

import java.util.List;

/** Built by its factory from the values of the factory's inputs, in order. */
public class RetentionSettings implements LoaderTrack, StateHolder {
    public final List parts;

    public RetentionSettings(List parts) {
        this.parts = parts;
    }
}
