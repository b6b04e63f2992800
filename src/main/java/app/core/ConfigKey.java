/*
 * A GadsFlag built from a key and a default value, also typed as ConfigKeyFactory.
 */
package app.core;

public class ConfigKey extends GadsFlag implements ConfigKeyFactory {
    public ConfigKey(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
