package app.core;

import android.graphics.Typeface;

/** Gets a loaded typeface. */
public interface TypefaceReceiver {
    void applyTypeface(Typeface typeface);
}
