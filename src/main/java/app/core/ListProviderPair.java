package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A set of providers: each single provider adds its value, each collection provider adds all of
 * its values. get() builds the set anew, keeping the order within each list; a null value adds
 * nothing.
 */
public class ListProviderPair implements Provider {
    public final List providers;
    public final List collectionProviders;

    public ListProviderPair(List providers, List collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    public static ListProviderBuilder builder(int singles, int collections) {
        return new ListProviderBuilder(singles, collections);
    }

    public Object get() {
        LinkedHashSet<Object> set = new LinkedHashSet<>();
        for (Object provider : this.providers) {
            Object value = ProviderFactory.valueOf(provider);
            if (value != null) {
                set.add(value);
            }
        }
        for (Object provider : this.collectionProviders) {
            Collection values = (Collection) ProviderFactory.valueOf(provider);
            if (values != null) {
                set.addAll(values);
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
