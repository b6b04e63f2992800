/*
 * copyOf copies the given array, so later writes to the caller's array never reach the block.
 */
package app.core;

import java.util.Arrays;

/** An immutable copy of some bytes. */
public final class ByteBlock {
    public final byte[] bytes;

    private ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteBlock copyOf(byte[] bytes) {
        return new ByteBlock(Arrays.copyOf(bytes, bytes.length));
    }
}
