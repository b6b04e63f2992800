/*
 * Loads the emoji font through a content provider. load stores the callback under the lock and
 * schedules the fetch on the executor. fetchFont queries the provider and turns the returned row
 * into the font's file URI. Because executor is a public field, it must be set before load, and
 * cleanUp clears it again.
 */
package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.Executor;

/** Fetches the emoji font from its provider on the executor and builds the metadata (TargetRunnable 11). */
public final class FontRequestLoader implements MetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontProviderHelper fontProviderHelper;
    public Executor executor;
    public LoaderCallback callback;

    public FontRequestLoader(Context context, FontProviderHelper fontProviderHelper) {
        // Keeping the application context means the loader never holds on to a shorter-lived
        // activity.
        this.context = context.getApplicationContext();
        this.fontProviderHelper = fontProviderHelper;
    }

    @Override
    public void load(LoaderCallback callback) {
        Executor target;
        synchronized (lock) {
            this.callback = callback;
            target = executor;
        }
        // Runs outside the lock. The executor read under the lock must not be null, so calling
        // load before it is set, or after cleanUp, throws a NullPointerException.
        target.execute(new TargetRunnable(this, 11));
    }

    /** Asks the provider for the font; no answer is status 1 (font not found). */
    public FontRequestResult fetchFont() {
        Uri base = new Uri.Builder().scheme("content").authority(fontProviderHelper.authority).build();
        try (Cursor cursor = context.getContentResolver().query(base, new String[]{"_id", "result_code"},
                "query = ?", new String[]{fontProviderHelper.query}, null)) {
            if (cursor == null || !cursor.moveToFirst()) return new FontRequestResult(1, null);
            Uri file = ContentUris.withAppendedId(base.buildUpon().appendPath("file").build(), cursor.getLong(0));
            // Column 1 holds the provider's result code, which is passed on unchanged as the
            // status.
            return new FontRequestResult(cursor.getInt(1), file);
        }
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            executor = null;
        }
    }
}
