/*
 * Adds nothing to ProviderFactory; its constructor hands every input straight to the superclass.
 */
package app.core;

public class ChainedProviderFactory extends ProviderFactory {
    public ChainedProviderFactory(Object... inputs) {
        super(inputs);
    }
}
