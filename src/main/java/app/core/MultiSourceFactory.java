/*
 * ProviderFactory subclass adding nothing; inputs and the trailing mode go to the base.
 */
package app.core;

public class MultiSourceFactory extends ProviderFactory {
    public MultiSourceFactory(Object... inputs) {
        super(inputs);
    }
}
