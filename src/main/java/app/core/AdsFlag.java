/*
 * GadsFlag subtype that forwards its key and default value unchanged to the base constructor.
 */
package app.core;

public class AdsFlag extends GadsFlag {
    public AdsFlag(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
