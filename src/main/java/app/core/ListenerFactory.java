/*
 * DependencyFactory subtype passing its inputs unchanged to the superclass.
 */
package app.core;

public class ListenerFactory extends DependencyFactory {
    public ListenerFactory(Object... inputs) {
        super(inputs);
    }
}
