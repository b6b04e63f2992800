// Stand-in for the ad SDK's VersionInfoParcel: the SDK's version numbers.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public final int buddyApkVersion;
    public final int clientJarVersion;

    public VersionInfoParcel(int buddyApkVersion, int clientJarVersion) {
        this.buddyApkVersion = buddyApkVersion;
        this.clientJarVersion = clientJarVersion;
    }
}
