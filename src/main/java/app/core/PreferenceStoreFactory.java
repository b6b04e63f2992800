package app.core;

/** ProcessorFactory under the name AdServiceGraph uses. */
public class PreferenceStoreFactory extends ProcessorFactory {
    public PreferenceStoreFactory(Object... inputs) {
        super(inputs);
    }
}
