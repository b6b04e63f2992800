/*
 * A ProviderFactory subclass that passes its inputs to ProviderFactory unchanged and overrides
 * nothing.
 */
package app.core;

public class ServiceLookup extends ProviderFactory {
    public ServiceLookup(Object... inputs) {
        super(inputs);
    }
}
