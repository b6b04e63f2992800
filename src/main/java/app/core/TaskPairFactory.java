/*
 * A ProviderFactory subclass whose only member forwards its constructor arguments, as given, to
 * the superclass.
 */
package app.core;

public class TaskPairFactory extends ProviderFactory {
    public TaskPairFactory(Object... args) {
        super(args);
    }
}
