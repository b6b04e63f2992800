package app.core;

import java.util.Arrays;
import java.util.Base64;

/** Bytes as text: URL-safe base64 without padding. */
public final class TextEncoding {
    public static final TextEncoding DEFAULT_CODEC = new TextEncoding(Base64.getUrlEncoder().withoutPadding());
    public final Base64.Encoder encoder;

    public TextEncoding(Base64.Encoder encoder) {
        this.encoder = encoder;
    }

    /** Encodes the first length bytes. */
    public String encode(int length, byte[] bytes) {
        return this.encoder.encodeToString(Arrays.copyOf(bytes, length));
    }
}
