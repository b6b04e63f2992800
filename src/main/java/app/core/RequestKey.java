/*
 * An InstanceFactory over one value, which is passed to InstanceFactory's constructor unchanged.
 */
package app.core;

public class RequestKey extends InstanceFactory {
    public RequestKey(Object value) {
        super(value);
    }
}
