/*
 * A ProviderFactory subclass that passes its inputs up unchanged; ContextSourceFactory extends it.
 */
package app.core;

public class ContextIndexFactory extends ProviderFactory {
    public ContextIndexFactory(Object... inputs) {
        super(inputs);
    }
}
