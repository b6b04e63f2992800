/*
 * Adds nothing to ProviderFactory; its varargs constructor hands every input straight to the
 * superclass.
 */
package app.core;

public class UtilFactory extends ProviderFactory {
    public UtilFactory(Object... inputs) {
        super(inputs);
    }
}
