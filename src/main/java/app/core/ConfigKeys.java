package app.core;

public final class ConfigKeys {
    /** The script the native JS engine starts with; empty until the flag store holds one. */
    public static final ConfigKey jsEngineSource = new ConfigKey("gads:native_js_engine:source", "");

    private ConfigKeys() {
    }
}
