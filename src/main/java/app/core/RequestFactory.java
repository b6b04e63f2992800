/*
 * A ProviderFactory subclass that passes its inputs to ProviderFactory unchanged and overrides
 * nothing.
 */
package app.core;

public class RequestFactory extends ProviderFactory {
    public RequestFactory(Object... inputs) {
        super(inputs);
    }
}
