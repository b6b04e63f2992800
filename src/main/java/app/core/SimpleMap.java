/*
 * SimpleArrayMap with getOrDefault, which returns defaultValue when indexOfKey is negative, and
 * indexOf, an alias for indexOfKey.
 */
package app.core;

import androidx.collection.SimpleArrayMap;

public final class SimpleMap extends SimpleArrayMap<Object, Object> {
    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? valueAt(index) : defaultValue;
    }

    public int indexOf(Object key) {
        return indexOfKey(key);
    }
}
