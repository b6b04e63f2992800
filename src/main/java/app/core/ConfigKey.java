package app.core;

public class ConfigKey extends InstanceFactory {
    public ConfigKey(Object value) {
        super(value);
    }
}
