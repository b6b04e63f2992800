/*
 * ProviderFactory subtype that passes its inputs straight to the superclass.
 */
package app.core;

public class MapFactory extends ProviderFactory {
    public MapFactory(Object... inputs) {
        super(inputs);
    }
}
