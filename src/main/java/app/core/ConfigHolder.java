package app.core;

/** The ProviderSet builder under the names AdRuntimeComponent uses. */
public class ConfigHolder extends ListProviderBuilder {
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
}
