package app.core;

public final class Scheduler {
    public static final Provider SIGNALS_FACTORY = new ProviderFactory();
    public static final Provider instance = SIGNALS_FACTORY;
}
