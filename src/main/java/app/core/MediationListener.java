/*
 * Reports four load outcomes across a binder, and any of them may throw RemoteException: an error
 * object, a code with a message, a bare code, or success.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;

/** The remote side told about a mediated load. */
public interface MediationListener {
    void onAdFailedToLoadWithError(AdError error) throws RemoteException;

    void onAdFailedToLoadWithMessage(int code, String message) throws RemoteException;

    void onAdFailedToLoad(int code) throws RemoteException;

    void onAdLoaded() throws RemoteException;
}
