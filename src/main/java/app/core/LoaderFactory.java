package app.core;

/** Mode 6: the loader over the context, the shared and app instances and the context source. */
public final class LoaderFactory {
    public final Object[] inputs;
    public final int mode;

    public LoaderFactory(InstanceFactory context, Provider shared, InstanceFactory app, TripleFactory contextSource, Provider single, Provider defaults, int mode) {
        this.inputs = new Object[] {context, shared, app, contextSource, single, defaults};
        this.mode = mode;
    }
}
