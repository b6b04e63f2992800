/*
 * Adds nothing to ProviderFactory; constructor inputs pass straight to the superclass.
 */
package app.core;

public class GraphProviderFactory extends ProviderFactory {
    public GraphProviderFactory(Object... inputs) {
        super(inputs);
    }
}
