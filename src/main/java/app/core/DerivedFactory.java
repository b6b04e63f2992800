/*
 * A ProviderFactory subclass that passes its inputs up; DelayProviderFactory extends it.
 */
package app.core;

public class DerivedFactory extends ProviderFactory {
    public DerivedFactory(Object... inputs) {
        super(inputs);
    }
}
