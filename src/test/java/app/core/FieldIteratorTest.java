/*
 * Tests the iterator over field entries. An entry whose value is a LazyField comes back wrapped in
 * a LazyEntry that holds the original entry, and other entries come back unwrapped. remove goes
 * through to the backing map. Over a read-only string list it iterates but refuses remove.
 */
package app.core;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.LazyField;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class FieldIteratorTest {
    @Test
    public void mapEntriesWithLazyFieldsComeBackWrapped() {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("lazy", new LazyField(null, ExtensionRegistryLite.getEmptyRegistry(), ByteString.EMPTY));
        fields.put("plain", 1);
        FieldIterator iterator = new FieldIterator(fields.entrySet().iterator());

        Map.Entry original = fields.entrySet().iterator().next();
        LazyEntry lazy = (LazyEntry) iterator.next();
        // The wrapper holds the very entry from the map, not a copy, and delegates the key to it.
        assertSame(original, lazy.entry);
        assertEquals("lazy", lazy.getKey());
        Map.Entry plain = (Map.Entry) iterator.next();
        assertFalse(plain instanceof LazyEntry);
        // remove deletes the last returned entry, "plain", from the backing map, leaving only
        // "lazy".
        iterator.remove();
        assertFalse(iterator.hasNext());
        assertEquals(List.of("lazy"), List.copyOf(fields.keySet()));
    }

    @Test
    public void readOnlyStringListIteratesAndRefusesRemove() {
        FieldIterator iterator = new FieldIterator(new ReadOnlyStringList(List.of("a")));
        assertEquals("a", iterator.next());
        assertFalse(iterator.hasNext());
        assertThrows(UnsupportedOperationException.class, iterator::remove);
        // The no-argument constructor gives an iterator with nothing to return.
        assertFalse(new FieldIterator().hasNext());
    }
}
