// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError (the SDK is not served by Maven Central here).
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** The form sent to the remote side; here the error carries itself. */
    public AdError zza() {
        return this;
    }
}
