/*
 * Holds one ServiceClient in a final field that is set once by the constructor.
 */
package app.core;

public final class ServiceHost {
    public final ServiceClient client;

    public ServiceHost(ServiceClient client) {
        this.client = client;
    }
}
