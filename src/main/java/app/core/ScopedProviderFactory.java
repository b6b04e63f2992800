/*
 * A ProviderFactory subclass that passes its inputs to ProviderFactory unchanged and overrides
 * nothing.
 */
package app.core;

public class ScopedProviderFactory extends ProviderFactory {
    public ScopedProviderFactory(Object... inputs) {
        super(inputs);
    }
}
