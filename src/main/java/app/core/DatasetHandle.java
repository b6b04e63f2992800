/*
 * Extends DocFile and keeps its three constructor arguments again under its own names; variant()
 * returns a new empty buffer from createResultBuffer on every call.
 */
package app.core;

/** DocFile under the names AppComponentBuilder reads. */
public class DatasetHandle extends DocFile {
    public final Object meta;
    public final Object footer;
    public final Object title;

    public DatasetHandle(ResponseConfig meta, RequestConfig footer, String title) {
        super(meta, footer, title);
        this.meta = meta;
        this.footer = footer;
        this.title = title;
    }

    public ModelVariant variant() {
        return createResultBuffer();
    }
}
