/*
 * Holds a LoadListener and delay; shouldSkipLoad defaults to false.
 */
package app.core;

public interface ListenerSource {

    LoadListener getListener();

    void setListener(LoadListener listener);

    long getDelayMillis();

    default boolean shouldSkipLoad() {
        return false;
    }
}
