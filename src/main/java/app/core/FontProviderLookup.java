package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

/** Finds the system app that serves the emoji font. */
public final class FontProviderLookup {
    public static final String ACTION = "androidx.content.action.LOAD_EMOJI_FONT";

    /** The first system provider answering ACTION, or null when the device has none. */
    public static FontProviderConfig lookup(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent(ACTION), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                FontProviderHelper helper = new FontProviderHelper(provider.authority, "emojicompat-emoji-font");
                return new FontProviderConfig(new FontRequestLoader(context, helper));
            }
        }
        return null;
    }
}
