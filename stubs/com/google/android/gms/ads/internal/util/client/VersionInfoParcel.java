// Stand-in for the Google Mobile Ads SDK's VersionInfoParcel (the SDK's version record).
package com.google.android.gms.ads.internal.util.client;

public class VersionInfoParcel {
}
