/*
 * Declares a single method that registers a ServiceClient together with a ListenerBridge.
 */
package app.core;

public interface RemoteService {
    void register(ServiceClient client, ListenerBridge bridge);
}
