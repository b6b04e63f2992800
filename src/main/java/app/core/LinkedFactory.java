/*
 * ProviderFactory subtype that passes its inputs straight to the superclass.
 */
package app.core;

public class LinkedFactory extends ProviderFactory {
    public LinkedFactory(Object... inputs) {
        super(inputs);
    }
}
