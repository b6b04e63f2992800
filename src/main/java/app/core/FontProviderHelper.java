package app.core;

/** Which font provider to ask, and for which font. */
public final class FontProviderHelper {
    public final String authority;
    public final String query;

    public FontProviderHelper(String authority, String query) {
        this.authority = authority;
        this.query = query;
    }
}
