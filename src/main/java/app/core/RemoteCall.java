package app.core;

/** A call run against a connected service; its outcome goes to the task source. */
public interface RemoteCall {
    void execute(Object service, TaskSource taskSource);
}
