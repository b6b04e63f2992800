/*
 * Defines two flags for a timeout on fetching app set ID info: an on/off switch (default off) and
 * its length in milliseconds (default 2000).
 */
package app.core;

public abstract class AppSetIdFlags {
    public static final GadsFlag timeoutEnabledFlag = GadsFlag.ofBoolean("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
    public static final GadsFlag timeoutMillisFlag = GadsFlag.ofLong(2000L, "gads:timeout_for_app_set_id_info_gmscore:millis");
}
