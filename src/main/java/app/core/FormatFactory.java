/*
 * Adds nothing to ProviderFactory; constructor arguments pass straight to the superclass.
 */
package app.core;

public class FormatFactory extends ProviderFactory {
    public FormatFactory(Object... args) {
        super(args);
    }
}
