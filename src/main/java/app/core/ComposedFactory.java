/*
 * Passes its inputs straight to ProviderFactory and adds no behavior.
 */
package app.core;

public class ComposedFactory extends ProviderFactory {
    public ComposedFactory(Object... inputs) {
        super(inputs);
    }
}
