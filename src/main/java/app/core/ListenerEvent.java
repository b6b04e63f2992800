/*
 * Callback applied to one listener when an event is delivered.
 */
package app.core;

public interface ListenerEvent {
    void invoke(Object listener);
}
