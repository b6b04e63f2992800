/*
 * A ProviderFactory subclass that adds nothing; its constructor forwards all arguments unchanged.
 */
package app.core;

public class ViewAssemblyFactory extends ProviderFactory {
    public ViewAssemblyFactory(Object... args) {
        super(args);
    }
}
