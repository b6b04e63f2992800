/*
 * Tests the entry view over one slot of the array-backed map builder. It reads the key and value
 * at its index, follows Map.Entry equality, hash and toString, and writes through setValue. Once
 * the builder's modification count moves, both reads and writes fail.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import org.junit.Test;

public class MapBuilderEntryTest {
    /**
     * Builds a two-key map by setting its arrays directly; a null values array stands for values
     * never allocated.
     */
    private static ArrayMapBuilder map(Object[] values) {
        ArrayMapBuilder map = new ArrayMapBuilder();
        map.keys = new Object[]{"a", "b"};
        map.values = values;
        return map;
    }

    @Test
    public void entryIsAMapEntryViewOfItsSlot() {
        MapBuilderEntry entry = new MapBuilderEntry(map(new Object[]{1, 2}), 0);
        assertEquals("a", entry.getKey());
        assertEquals(1, entry.getValue());
        assertEquals("a=1", entry.toString());
        assertEquals(new AbstractMap.SimpleEntry<>("a", 1), entry);
        assertEquals(new AbstractMap.SimpleEntry<>("a", 1).hashCode(), entry.hashCode());
        assertNotEquals(new AbstractMap.SimpleEntry<>("a", 2), entry);
    }

    @Test
    public void setValueCreatesTheValuesArrayAndReturnsTheOldValue() {
        ArrayMapBuilder map = map(null);
        MapBuilderEntry entry = new MapBuilderEntry(map, 1);
        // The first setValue allocates a values array as long as keys and reports null as the old
        // value.
        assertNull(entry.setValue(2));
        assertEquals(2, map.values.length);
        assertEquals(2, entry.setValue(3));
        assertEquals(3, map.values[1]);
        map.isReadOnly = true;
        // A read-only builder refuses writes.
        assertThrows(UnsupportedOperationException.class, () -> entry.setValue(4));
    }

    @Test
    public void entryFailsOnceTheMapChanged() {
        ArrayMapBuilder map = map(new Object[]{1, 2});
        MapBuilderEntry entry = new MapBuilderEntry(map, 0);
        // Bumping modCount simulates a change to the map made after the entry was taken.
        map.modCount++;
        ConcurrentModificationException e = assertThrows(ConcurrentModificationException.class, entry::getKey);
        assertEquals("The backing map has been modified after this entry was obtained.", e.getMessage());
        assertThrows(ConcurrentModificationException.class, () -> entry.setValue(5));
    }
}
