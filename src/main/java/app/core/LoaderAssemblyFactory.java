/*
 * ProviderFactory subtype that passes its arguments straight to the superclass.
 */
package app.core;

public class LoaderAssemblyFactory extends ProviderFactory {
    public LoaderAssemblyFactory(Object... args) {
        super(args);
    }
}
