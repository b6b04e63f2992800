/*
 * ProviderFactory subtype that forwards its inputs unchanged to the base constructor.
 */
package app.core;

public class BoundFactoryA extends ProviderFactory {
    public BoundFactoryA(Object... inputs) {
        super(inputs);
    }
}
