// Stand-in for Google Mobile Ads' VersionInfoParcel: the SDK's own version numbers.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public final int buddyApkVersion;
    public final int clientJarVersion;

    public VersionInfoParcel(int buddyApkVersion, int clientJarVersion) {
        this.buddyApkVersion = buddyApkVersion;
        this.clientJarVersion = clientJarVersion;
    }
}
