/*
 * A ProviderFactory subclass that passes its inputs to the superclass and adds nothing.
 */
package app.core;

public class ContextHolder extends ProviderFactory {
    public ContextHolder(Object... inputs) {
        super(inputs);
    }
}
