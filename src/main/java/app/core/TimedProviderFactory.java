/*
 * Adds nothing to ProviderFactory; its constructor forwards its inputs unchanged to the
 * superclass.
 */
package app.core;

public class TimedProviderFactory extends ProviderFactory {
    public TimedProviderFactory(Object... inputs) {
        super(inputs);
    }
}
