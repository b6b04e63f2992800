/*
 * Finds the "meta" table in an OpenType font's table directory and returns it as a big-endian
 * slice. It throws IOException when the header is short, no "meta" record fits, or the table's
 * bounds exceed the buffer.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Finds the emoji metadata ("meta" table) in an OpenType font file. */
public final class MetadataParser {
    public static ByteBuffer parse(ByteBuffer font) throws IOException {
        // Duplicating leaves the caller's position, limit and byte order untouched.
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        if (buffer.limit() < 12) throw new IOException("Cannot read metadata.");
        int tables = buffer.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            // Records follow the 12-byte header at 16 bytes each, so record 2 starts at 44.
            int record = 12 + 16 * i;
            if (record + 16 > buffer.limit()) break;
            if (buffer.getInt(record) == 0x6d657461) { // "meta"
                int offset = buffer.getInt(record + 8);
                int length = buffer.getInt(record + 12);
                if (offset < 0 || length < 0 || offset + length > buffer.limit()) break;
                buffer.position(offset).limit(offset + length);
                return buffer.slice();
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
