/*
 * An InstanceFactory over one value, which is passed to InstanceFactory's constructor unchanged.
 */
package app.core;

public class ServiceRegistry extends InstanceFactory {
    public ServiceRegistry(Object value) {
        super(value);
    }
}
