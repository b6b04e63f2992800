/*
 * Identical in behavior to ProviderFactory; the constructor just forwards its inputs.
 */
package app.core;

public class ComponentBoundFactory extends ProviderFactory {
    public ComponentBoundFactory(Object... inputs) {
        super(inputs);
    }
}
