/*
 * Pairs a list of single providers with a list of collection providers by handing both to
 * ListProviderPair.
 */
package app.core;

import java.util.List;

/** ListProviderPair under the name AdRuntimeComponent uses. */
public class ProviderSet extends ListProviderPair {
    public ProviderSet(List providers, List collectionProviders) {
        super(providers, collectionProviders);
    }

    /**
     * Both counts pass unchanged to the new ProviderSetBuilder, which passes them on to
     * ConfigHolder.
     */
    public static ProviderSetBuilder builder(int singles, int collections) {
        return new ProviderSetBuilder(singles, collections);
    }
}
