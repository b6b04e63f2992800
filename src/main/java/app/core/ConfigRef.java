package app.core;

/** ConstantFactory under the name AdServiceGraph and AdsComponent use. */
public class ConfigRef extends ConstantFactory {
    public ConfigRef(Object... inputs) {
        super(inputs);
    }
}
