/*
 * ProviderFactory subtype that passes its inputs straight to the superclass.
 */
package app.core;

public class LoaderProviderFactory extends ProviderFactory {
    public LoaderProviderFactory(Object... inputs) {
        super(inputs);
    }
}
