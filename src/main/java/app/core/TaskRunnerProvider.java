/*
 * A DependencyFactory subclass that adds nothing; its constructor forwards all arguments
 * unchanged.
 */
package app.core;

public class TaskRunnerProvider extends DependencyFactory {
    public TaskRunnerProvider(Object... args) {
        super(args);
    }
}
