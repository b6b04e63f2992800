/*
 * ProviderFactory subtype that passes its inputs straight to the superclass.
 */
package app.core;

public class LoaderFactory extends ProviderFactory {
    public LoaderFactory(Object... inputs) {
        super(inputs);
    }
}
