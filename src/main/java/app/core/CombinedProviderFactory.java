/*
 * Subclasses ProviderFactory without change, forwarding every constructor input to it.
 */
package app.core;

public class CombinedProviderFactory extends ProviderFactory {
    public CombinedProviderFactory(Object... inputs) {
        super(inputs);
    }
}
