/*
 * A DependencyFactory subclass that passes its inputs up unchanged; ContextPairFactory extends it.
 */
package app.core;

public class ContextBoundFactory extends DependencyFactory {
    public ContextBoundFactory(Object... inputs) {
        super(inputs);
    }
}
