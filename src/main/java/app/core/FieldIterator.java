/*
 * Iterator with three modes, set by which constructor is used. Mode 0 wraps a map entry iterator
 * and hides LazyField values behind a LazyEntry. Mode 1 is always empty. Mode 2 walks a
 * ReadOnlyStringList's backing list. Only mode 0 supports remove; the other two throw
 * UnsupportedOperationException.
 */
package app.core;

import com.google.protobuf.LazyField;

import java.util.Iterator;
import java.util.Map;

public final class FieldIterator implements Iterator {
    public final int mode;
    public Iterator delegate;


    public FieldIterator(ReadOnlyStringList stringList) {
        this.mode = 2;
        // Walks the list directly, with remove refused, so the list cannot be changed through this
        // iterator.
        this.delegate = stringList.list.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (mode) {
            case 0 -> {
                return delegate.hasNext();
            }
            case 1 -> {
                return delegate.hasNext();
            }
            default -> {
                return this.delegate.hasNext();
            }
        }
    }

    @Override // java.util.Iterator
    public final Object next() {


        switch (mode) {
            case 0 -> {
                Map.Entry entry = (Map.Entry) delegate.next();
                // An entry with a LazyField value is returned wrapped in a LazyEntry that holds
                // the real entry; any other entry is returned as is.
                if (entry.getValue() instanceof LazyField) {
                    LazyEntry lazyEntry = new LazyEntry();
                    lazyEntry.entry = entry;
                    entry = lazyEntry;
                }
                return entry;
            }
            case 1 -> {
                return (String) delegate.next();
            }
            default -> {
                return (String) delegate.next();
            }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (mode) {
            case 0 -> {
                // Removal goes through the wrapped iterator, so it removes the entry from the
                // underlying map.
                delegate.remove();
            }
            case 1 -> throw new UnsupportedOperationException();
            default -> throw new UnsupportedOperationException();
        }
    }

    public FieldIterator(Iterator mapIterator) {
        mode = 0;
        delegate = mapIterator;
    }

    public FieldIterator() {
        mode = 1;
        // With an empty iterator, hasNext is always false and next throws NoSuchElementException.
        delegate = java.util.Collections.emptyIterator();
    }
}
