/*
 * A ProviderFactory subclass that adds nothing; its constructor passes every argument unchanged to
 * the superclass.
 */
package app.core;

public class TaskFactory extends ProviderFactory {
    public TaskFactory(Object... args) {
        super(args);
    }
}
