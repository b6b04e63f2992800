/*
 * A ProviderFactory subclass that passes its inputs to the superclass unchanged.
 */
package app.core;

public class FirstPartyRendererFactory extends ProviderFactory {
    public FirstPartyRendererFactory(Object... inputs) {
        super(inputs);
    }
}
