/*
 * Immutable value holding the five parts of one parsed entry, each assigned once by the
 * constructor.
 */
package app.core;

public final class ParsedEntry {
    public final FooterInfo footer;
    public final String title;
    public final LoaderSnapshot loaderSnapshot;
    public final ModelVariant variant;
    public final String label;

    public ParsedEntry(FooterInfo footer, String title, LoaderSnapshot loaderSnapshot, ModelVariant variant, String label) {
        this.footer = footer;
        this.title = title;
        this.loaderSnapshot = loaderSnapshot;
        this.variant = variant;
        this.label = label;
    }
}
