/*
 * Adds nothing to ProviderFactory; constructor inputs pass straight to the superclass.
 */
package app.core;

public class InstanceWrapFactory extends ProviderFactory {
    public InstanceWrapFactory(Object... inputs) {
        super(inputs);
    }
}
