package app.core;

public class ConfigKey extends GadsFlag {
    public ConfigKey(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
