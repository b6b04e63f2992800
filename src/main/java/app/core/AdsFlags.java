/*
 * Static holder for flag constants; the private constructor prevents instances from being created.
 */
package app.core;

public final class AdsFlags {
    public static final AdsFlag updateFlag = new AdsFlag("gads:active_view:update:enabled", Boolean.FALSE);

    private AdsFlags() {
    }
}
