package app.core;

/** InstanceWrapFactory under the name AdServiceGraph uses. */
public class InstanceMapper extends InstanceWrapFactory {
    public InstanceMapper(Object... inputs) {
        super(inputs);
    }
}
