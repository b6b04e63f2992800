package app.core;

/** RequestAssemblerFactory under the name AdServiceGraph uses. */
public class AdRequestFactory extends RequestAssemblerFactory {
    public AdRequestFactory(Object... inputs) {
        super(inputs);
    }
}
