/*
 * ProviderFactory subtype that passes its arguments straight to the superclass.
 */
package app.core;

public class ManagerFactory extends ProviderFactory {
    public ManagerFactory(Object... args) {
        super(args);
    }
}
