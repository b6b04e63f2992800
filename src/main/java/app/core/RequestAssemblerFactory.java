/*
 * A ProviderFactory subclass that passes its inputs to ProviderFactory unchanged and overrides
 * nothing.
 */
package app.core;

public class RequestAssemblerFactory extends ProviderFactory {
    public RequestAssemblerFactory(Object... inputs) {
        super(inputs);
    }
}
