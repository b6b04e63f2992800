/*
 * Adds nothing to ProviderFactory; constructor inputs pass straight to the superclass.
 */
package app.core;

public class GatedFactory extends ProviderFactory {
    public GatedFactory(Object... inputs) {
        super(inputs);
    }
}
