package app.core;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

/** The remote side told about a bidding (RTB) native load. */
public interface MediationCallback {
    void onLoadError(AdError error) throws RemoteException;

    void onLoadFailure(String message) throws RemoteException;

    void onMapperReady(NativeMapperWrapper mapper) throws RemoteException;
}
