/*
 * Collects single-value providers and collection providers into two separate lists and builds a
 * ListProviderPair from them. Null providers are rejected up front through Checks.checkNotNull.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Builds a ListProviderPair from single and collection providers. */
public class ListProviderBuilder {
    public final List<Object> providers;
    public final List<Object> collectionProviders;

    /**
     * The two sizes only presize the lists and do not cap them.
     */
    public ListProviderBuilder(int singles, int collections) {
        this.providers = new ArrayList<>(singles);
        this.collectionProviders = new ArrayList<>(collections);
    }

    public ListProviderBuilder add(Object provider) {
        Checks.checkNotNull(provider);
        this.providers.add(provider);
        return this;
    }

    public ListProviderBuilder addCollection(Object provider) {
        Checks.checkNotNull(provider);
        this.collectionProviders.add(provider);
        return this;
    }

    /**
     * The pair stores these same two lists, so add or addCollection calls made after build()
     * change what the pair's get() returns.
     */
    public ListProviderPair build() {
        return new ListProviderPair(this.providers, this.collectionProviders);
    }
}
