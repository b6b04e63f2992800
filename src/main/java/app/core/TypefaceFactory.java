package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

/** Makes a Typeface from a provider's font file. */
public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /** The first font's file read in the given style; null if it can't be opened or read. */
    public Typeface createFromFontInfo(Context context, FontRequestResult[] fonts, int style) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            if (descriptor == null) return null;
            return Typeface.create(new Typeface.Builder(descriptor.getFileDescriptor()).build(), style);
        } catch (Exception e) {
            return null;
        }
    }
}
