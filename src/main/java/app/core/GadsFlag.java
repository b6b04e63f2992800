package app.core;

/** A flag of the ad SDK: its key and the value it has until the flag store holds another. */
public class GadsFlag {
    public final String key;
    public final Object defaultValue;

    public GadsFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static GadsFlag ofBoolean(String key, boolean defaultValue) {
        return new GadsFlag(key, Boolean.valueOf(defaultValue));
    }

    public static GadsFlag ofLong(long defaultValue, String key) {
        return new GadsFlag(key, Long.valueOf(defaultValue));
    }
}
