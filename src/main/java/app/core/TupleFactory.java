package app.core;

/** The 3-argument AdapterFactory under the name AdServiceGraph uses. */
public class TupleFactory extends AdapterFactory {
    public TupleFactory(Object... inputs) {
        super(inputs);
    }
}
