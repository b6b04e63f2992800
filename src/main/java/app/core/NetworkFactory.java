package app.core;

/** MultiSourceFactory under the name AdServiceGraph uses. */
public class NetworkFactory extends MultiSourceFactory {
    public NetworkFactory(Object... inputs) {
        super(inputs);
    }
}
