package app.core;

/** The executors a listener is bound to: the sink runs on PRIMARY, the monitors on SECONDARY. */
public enum DispatchExecutors implements DispatchExecutor {
    PRIMARY, SECONDARY
}
