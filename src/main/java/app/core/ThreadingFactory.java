/*
 * A ProviderFactory subclass that adds nothing; its constructor passes all of its arguments,
 * untouched, to the superclass.
 */
package app.core;

public class ThreadingFactory extends ProviderFactory {
    public ThreadingFactory(Object... args) {
        super(args);
    }
}
