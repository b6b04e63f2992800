/*
 * Pairs an emoji typeface with a buffer of its metadata; the constructor stores both references as
 * given, and they are never reassigned.
 */
package app.core;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/** The emoji typeface with its metadata. */
public final class EmojiMetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
