/*
 * A ProviderFactory subclass that passes its inputs up; ContextBoundFactory extends it.
 */
package app.core;

public class DependencyFactory extends ProviderFactory {
    public DependencyFactory(Object... inputs) {
        super(inputs);
    }
}
