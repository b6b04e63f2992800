/*
 * A ProviderFactory subtype whose constructor passes all arguments unchanged to the superclass.
 */
package app.core;

public class ClientAssemblyFactory extends ProviderFactory {
    public ClientAssemblyFactory(Object... args) {
        super(args);
    }
}
