/*
 * A ProviderFactory subclass that passes its arguments to ProviderFactory unchanged and overrides
 * nothing.
 */
package app.core;

public class ServiceBinder extends ProviderFactory {
    public ServiceBinder(Object... args) {
        super(args);
    }
}
