package app.core;

/** StoreProviderFactory under the name AdRuntimeComponent uses. */
public class GatewayFactory extends StoreProviderFactory {
    public GatewayFactory(Object... inputs) {
        super(inputs);
    }
}
