package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** A set of provided values, built on first get(); providers added before that wait in pendingProviders. */
public final class LazyCollection implements ValueProvider {
    public Set<Object> values;
    public final Set<ValueProvider> pendingProviders;

    public LazyCollection(Collection<ValueProvider> providers) {
        pendingProviders = new HashSet<>(providers);
    }

    @Override
    public synchronized Set<Object> get() {
        if (values == null) {
            values = new HashSet<>();
            for (ValueProvider provider : pendingProviders) values.add(provider.get());
            pendingProviders.clear();
        }
        return Collections.unmodifiableSet(values);
    }
}
