/*
 * Adds each provider through ConfigHolder.addCollection and returns itself, so addAll calls can be
 * chained.
 */
package app.core;

public class ProviderSetBuilder extends ConfigHolder {
    public ProviderSetBuilder(int singles, int collections) {
        super(singles, collections);
    }

    public ProviderSetBuilder addAll(Object provider) {
        addCollection(provider);
        return this;
    }
}
