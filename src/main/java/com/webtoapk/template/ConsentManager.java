package com.webtoapk.template;

import android.content.Context;

/**
 * The user's ad consent, kept in the app's preferences. No consent service asks here, so ads may be
 * requested unless the stored answer is "no".
 */
public final class ConsentManager {
    public static final String PREFS = "consent";
    public static final String KEY = "can_request_ads";

    public static boolean canRequestAds(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    /** The ad initializer, or null while ads may not be requested. */
    public static AdInitializer getAdInitializer(WebViewActivity activity) {
        return canRequestAds(activity) ? new AdInitializer() : null;
    }
}
