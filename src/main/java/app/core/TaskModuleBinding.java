/*
 * A ProviderFactory subclass with no behaviour of its own; its constructor forwards all arguments
 * unchanged.
 */
package app.core;

public class TaskModuleBinding extends ProviderFactory {
    public TaskModuleBinding(Object... args) {
        super(args);
    }
}
