package app.core;

/** Factories without inputs that the graphs share. */
public final class StreamReaderHelper {
    public static final ConfigRef DEFAULT = new ConfigRef();
    public static final Provider instance = new ProviderFactory();
}
