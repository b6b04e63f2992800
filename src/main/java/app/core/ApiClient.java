/*
 * Reports whether a client needs Google Play services and the minimum APK version it accepts.
 */
package app.core;

public interface ApiClient {
    boolean requiresGooglePlayServices();

    int getMinApkVersion();
}
