package app.core;

/** One stored piece of work and the constraint it runs under. */
public final class WorkSpec {
    public final String id;
    public final boolean requiresNetwork;

    public WorkSpec(String id, boolean requiresNetwork) {
        this.id = id;
        this.requiresNetwork = requiresNetwork;
    }
}
