// Stand-in for Google Mobile Ads' InitializationStatus: the completed state handed to the listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
