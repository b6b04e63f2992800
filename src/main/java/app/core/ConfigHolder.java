package app.core;

import java.util.Collections;
import java.util.Set;

/**
 * The ProviderSet builder under the names AdRuntimeComponent uses, and the holder the session
 * graphs are given: its settings, client and options, and the keys it adds to a graph's sets.
 */
public class ConfigHolder extends ConfigHolderBase {
    public Object settings;
    public Object client;
    public Object options;

    public ConfigHolder() {
        this(0, 0);
    }

    public ConfigHolder(int singles, int collections) {
        super(singles, collections);
    }

    public ConfigHolder addProvider(Object provider) {
        add(provider);
        return this;
    }

    public ConfigHolder addCollectionProvider(Object provider) {
        addCollection(provider);
        return this;
    }

    @Override
    public ProviderSet build() {
        return new ProviderSet(this.providers, this.collectionProviders);
    }

    public Set withKey(AuthEntry key) {
        return Collections.singleton(key);
    }

    public Set collectKeys(SettingsKeys keys) {
        return Collections.singleton(keys);
    }
}
