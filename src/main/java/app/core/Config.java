/*
 * Stores the given listener list by reference in a final field.
 */
package app.core;

import java.util.List;

public class Config {
    public final List listeners;

    public Config(List listeners) {
        this.listeners = listeners;
    }
}
