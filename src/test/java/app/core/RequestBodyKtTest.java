/*
 * Checks how RequestBodyKt builds request bodies in two ways: from a string, where the media
 * type's charset picks the bytes, and from a slice of a byte array, where offset and count are
 * checked against the array's bounds.
 */
package app.core;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class RequestBodyKtTest {
    @Test
    public void stringBodyUsesTheTypesCharsetOrUtf8() {
        // "hé" takes 3 bytes in UTF-8 because é takes two.
        RequestBody plain = RequestBodyKt.toRequestBody("hé", null);
        assertNull(plain.contentType);
        assertArrayEquals("hé".getBytes(StandardCharsets.UTF_8), plain.content);
        assertEquals(3, plain.byteCount);

        // A type that names no charset comes back with "; charset=utf-8" added, so the body holds
        // a new type object.
        RequestBody utf8 = RequestBodyKt.toRequestBody("hé", MediaTypes.parse("text/plain"));
        assertEquals("text/plain; charset=utf-8", utf8.contentType.toString());
        assertEquals(3, utf8.byteCount);

        // A type that names a charset is kept as the same object and is used for encoding. In
        // ISO-8859-1, é is the single byte 0xe9, so the body is 2 bytes long.
        MediaType latin = MediaTypes.parse("text/plain; charset=ISO-8859-1");
        RequestBody latinBody = RequestBodyKt.toRequestBody("hé", latin);
        assertSame(latin, latinBody.contentType);
        assertArrayEquals(new byte[]{'h', (byte) 0xe9}, latinBody.content);
    }

    @Test
    public void createChecksOffsetAndCount() {
        byte[] content = new byte[4];
        // Offset 1 plus count 3 ends at 4, the array's length, so the slice is accepted. An offset
        // of 3 with a count of 2 ends at 5, past the end, and a negative offset is refused too;
        // both throw ArrayIndexOutOfBoundsException.
        RequestBody body = RequestBodyKt.create(null, content, 1, 3);
        assertEquals(1, body.offset);
        assertEquals(3, body.byteCount);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> RequestBodyKt.create(null, content, 3, 2));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> RequestBodyKt.create(null, content, -1, 1));

        // With these arguments, create$default drops the type it was given and covers the whole
        // array, whatever offset and count are passed.
        RequestBody whole = RequestBodyKt.create$default(MediaTypes.parse("a/b"), content, 9, 3);
        assertNull(whole.contentType);
        assertEquals(0, whole.offset);
        assertEquals(4, whole.byteCount);
    }
}
