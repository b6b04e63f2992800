package app.core;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** The application state key: holds and provides the SDK version info. */
public class AppStateKey extends InstanceFactory {
    public final VersionInfoParcel versionInfo;

    public AppStateKey(VersionInfoParcel versionInfo) {
        super(versionInfo);
        this.versionInfo = versionInfo;
    }
}
