package app.core;

import java.nio.charset.Charset;

/** A content type such as "text/plain; charset=utf-8"; MediaTypes.parse makes it. */
public final class MediaType {
    public final String text;
    public final String charsetName;

    public MediaType(String text, String charsetName) {
        this.text = text;
        this.charsetName = charsetName;
    }

    /** The type's charset parameter, or null when it has none or names no supported charset. */
    public static Charset charset(MediaType type) {
        try {
            return type.charsetName == null ? null : Charset.forName(type.charsetName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
