package app.core;

/** GatedFactory under the name AdServiceGraph uses. */
public class GateFactory extends GatedFactory {
    public GateFactory(Object... inputs) {
        super(inputs);
    }
}
