package app.core;

import com.google.protobuf.LazyField;
import com.google.protobuf.MessageLite;
import java.util.Map;

/** Map entry whose value is a LazyField, read and written as the message it holds. */
public final class LazyEntry implements Map.Entry {
    public Map.Entry entry;

    @Override
    public Object getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        LazyField field = (LazyField) entry.getValue();
        return field == null ? null : field.getValue();
    }

    @Override
    public Object setValue(Object value) {
        if (!(value instanceof MessageLite)) {
            throw new IllegalArgumentException("A lazy field holds only a message");
        }
        return ((LazyField) entry.getValue()).setValue((MessageLite) value);
    }
}
