/*
 * Builds request bodies from a string or a byte range. toRequestBody encodes the string with the
 * charset its media type declares. If the type declares none, it uses UTF-8 and reparses the type
 * with that charset appended. The bytes then go to create, which checks the range before wrapping
 * it. create$default supplies defaults chosen by mask bits.
 */
package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class RequestBodyKt {
    public static final RequestBody toRequestBody(String str, MediaType contentType) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Charset charset = Charsets.UTF_8;
        if (contentType != null) {
            Charset declaredCharset = MediaType.charset(contentType);
            if (declaredCharset == null) {
                // The type's string form plus "; charset=utf-8" is reparsed, so the body's type
                // names the UTF-8 actually used for encoding.
                contentType = MediaTypes.parse(contentType + "; charset=utf-8");
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = str.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // The whole encoded array is used, from offset 0 for its full length.
        return create(contentType, bytes, 0, bytes.length);
    }

    // Bits of mask select the default media type (1) and offset (2); the count is always the whole array.
    public static RequestBody create$default(MediaType mediaType, byte[] content, int offset, int mask) {
        if ((mask & 1) != 0) {
            mediaType = null;
        }
        if ((mask & 2) != 0) {
            offset = 0;
        }
        return create(mediaType, content, offset, content.length);
    }

    public static final RequestBody create(MediaType contentType, byte[] content, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(content, "<this>");
        // The offset and count are checked against the array length before the body takes the
        // array.
        Util.checkOffsetAndCount(content.length, offset, byteCount);
        // The constructor takes the count before the offset, the reverse of this method's
        // parameters.
        return new RequestBody(contentType, content, byteCount, offset);
    }
}
