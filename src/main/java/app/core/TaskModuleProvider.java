/*
 * Adds nothing to ProviderFactory; the varargs constructor hands its arguments straight to the
 * superclass.
 */
package app.core;

public class TaskModuleProvider extends ProviderFactory {
    public TaskModuleProvider(Object... args) {
        super(args);
    }
}
