/*
 * Keys and values are parallel arrays, each starting with 10 slots, and only the first size slots
 * are live.
 */
package app.core;

/** A long-keyed array whose removals mark slots DELETED until gc() compacts them. */
public final class LongKeyedArray {
    public static final Object DELETED = new Object();
    public boolean garbage;
    public int size;
    public long[] keys = new long[10];
    public Object[] values = new Object[10];

    /**
     * Example: with size 4 and values A, DELETED, B, DELETED, gc() moves A and B to slots 0 and 1,
     * nulls slots 2 and 3, and sets size to 2.
     */
    public void gc() {
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        for (int i = kept; i < size; i++) {
            values[i] = null;
        }
        size = kept;
        garbage = false;
    }
}
