/*
 * Keeps a bit cursor over the array: setPosition jumps in whole bytes, skipBits moves by bits, and
 * readBits packs bits into an int.
 */
package app.core;

/** Reads bit fields, most significant bit first, from a byte array. */
public final class ParsableBits {
    public final byte[] data;
    public final int limit;
    private int bitPosition;

    public ParsableBits(int limit, byte[] data) {
        this.limit = limit;
        this.data = data;
    }

    public void setPosition(int bytePosition) {
        bitPosition = bytePosition * 8;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // The byte index is position/8 and bit 0 is the top bit, so position 10 reads byte 1
            // shifted by 5.
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }
}
