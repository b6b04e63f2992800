package app.core;

/** A map under construction kept in parallel key and value arrays;. */
public final class ArrayMapBuilder {
    public Object[] keys;
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
