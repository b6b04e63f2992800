package app.core;

/** Scheduler.SIGNALS_FACTORY under the name RenderComponent uses. */
public final class SignalsEntryFactory {
    public static final Provider INSTANCE = Scheduler.SIGNALS_FACTORY;
}
