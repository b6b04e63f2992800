package app.core;

/** The document a per-ad graph works on. */
public final class DocFile {
    public final Object responseConfig;
    public final Object requestConfig;
    public final Object label;

    public DocFile(ResponseConfig responseConfig, RequestConfig requestConfig, String label) {
        this.responseConfig = responseConfig;
        this.requestConfig = requestConfig;
        this.label = label;
    }

    /** A new, empty buffer for this document's result. */
    public ResultBuffer createResultBuffer() {
        return new ResultBuffer();
    }
}
