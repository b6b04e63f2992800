/*
 * An InstanceFactory over one value, which is passed to InstanceFactory's constructor unchanged.
 */
package app.core;

public class QueueKey extends InstanceFactory {
    public QueueKey(Object value) {
        super(value);
    }
}
