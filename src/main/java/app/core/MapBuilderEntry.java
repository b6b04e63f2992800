/*
 * Live Map.Entry view onto one slot of an ArrayMapBuilder, which keeps keys and values in parallel
 * arrays indexed by the same position. The entry records the map's modCount when it is created,
 * and every read or write checks that count first, so an entry taken before the map changed fails
 * fast instead of reading a shifted slot. setValue writes straight into the map's values array and
 * creates that array if it is still absent.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapBuilderEntry implements Map.Entry, MutableEntryMarker {
    public final ArrayMapBuilder map;
    public final int index;
    public final int modCount;

    public MapBuilderEntry(ArrayMapBuilder map, int index) {
        IntrinsicChecks.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = index;
        // Snapshot compared against map.modCount on every access; any change to the map's count
        // after this point invalidates the entry.
        this.modCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.modCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            // Matches any Map.Entry with equal key and value, null-tolerant through areEqual, as
            // the Map.Entry contract requires. Both getters run the comodification check, so
            // comparing a stale entry throws.
            if (IntrinsicChecks.areEqual(entry.getKey(), this.getKey()) && IntrinsicChecks.areEqual(entry.getValue(), this.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        this.checkForComodification();
        return this.map.keys[this.index];
    }

    @Override
    public final Object getValue() {
        this.checkForComodification();
        Object[] values = this.map.values;
        // The values array may still be null if no value has ever been set; this check throws
        // instead of returning a value.
        IntrinsicChecks.checkNotNull(values);
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        int keyHash;
        Object key = this.getKey();
        int valueHash = 0;
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        Object value = this.getValue();
        if (value != null) {
            valueHash = value.hashCode();
        }
        // XOR of the key and value hashes, with 0 for null, as Map.Entry specifies, so an entry
        // hashes like any other entry with the same pair.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object value) {
        this.checkForComodification();
        // The map can refuse writes here, which happens before anything is allocated or changed.
        this.map.checkIsMutable();
        Object[] values = this.map.values;
        // The values array is created lazily and sized to keys.length, so this entry's index,
        // which is valid for keys, is also valid for values.
        if (values == null) {
            int length = this.map.keys.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            values = new Object[length];
            this.map.values = values;
        }
        int index = this.index;
        Object oldValue = values[index];
        values[index] = value;
        // Returns the previous value, which is null for a slot in a newly created array.
        return oldValue;
    }

    @Override
    public final String toString() {
        Object key = this.getKey();
        Object value = this.getValue();
        return key + "=" + value;
    }
}
