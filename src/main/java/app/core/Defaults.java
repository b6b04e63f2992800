package app.core;

public final class Defaults {
    /** Type 22's template: no flags and three zero values. */
    public static final MultiHandler TEMPLATE = new MultiHandler(22, new FlagSet(), new long[3]);
}
