/*
 * ProviderFactory subclass adding nothing; inputs pass straight to the base.
 */
package app.core;

public class ProcessorFactory extends ProviderFactory {
    public ProcessorFactory(Object... inputs) {
        super(inputs);
    }
}
