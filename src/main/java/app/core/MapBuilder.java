/*
 * ProviderMapBuilder presized for size entries, adding nothing.
 */
package app.core;

public final class MapBuilder extends ProviderMapBuilder {
    public MapBuilder(int size) {
        super(size);
    }
}
