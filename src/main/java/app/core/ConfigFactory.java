/*
 * A ProviderFactory that forwards its constructor arguments and adds nothing else.
 */
package app.core;

public class ConfigFactory extends ProviderFactory {
    public ConfigFactory(Object... args) {
        super(args);
    }
}
