package app.core;

/** Loads emoji metadata and reports to the callback. */
public interface MetadataLoader {
    void load(LoaderCallback callback);
}
