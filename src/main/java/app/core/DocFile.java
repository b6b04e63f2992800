package app.core;

/** The document a per-ad graph works on. */
public class DocFile {
    public final Object responseConfig;
    public final Object requestConfig;
    public final Object label;
    // The same three values under the names SessionComponent and BrowsingSessionComponent read.
    public final Object docMeta;
    public final Object docBody;
    public final Object docName;
    public final Object requestInfo;
    public final Object requestOptions;
    public final Object requestName;

    public DocFile(ResponseConfig responseConfig, RequestConfig requestConfig, String label) {
        this.responseConfig = responseConfig;
        this.requestConfig = requestConfig;
        this.label = label;
        this.docMeta = responseConfig;
        this.docBody = requestConfig;
        this.docName = label;
        this.requestInfo = responseConfig;
        this.requestOptions = requestConfig;
        this.requestName = label;
    }

    /** A new, empty buffer for this document's result. */
    public ResultBuffer createResultBuffer() {
        return new ResultBuffer();
    }

    public DocSource source() {
        return createResultBuffer();
    }

    public RequestExtras extras() {
        return createResultBuffer();
    }
}
