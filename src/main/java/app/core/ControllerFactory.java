/*
 * A ProviderFactory subclass that passes its arguments to the superclass and adds nothing.
 */
package app.core;

public class ControllerFactory extends ProviderFactory {
    public ControllerFactory(Object... args) {
        super(args);
    }
}
