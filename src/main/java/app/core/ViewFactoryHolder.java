/*
 * Adds nothing to ProviderFactory; its constructor passes its inputs unchanged to the superclass.
 */
package app.core;

public class ViewFactoryHolder extends ProviderFactory {
    public ViewFactoryHolder(Object... inputs) {
        super(inputs);
    }
}
