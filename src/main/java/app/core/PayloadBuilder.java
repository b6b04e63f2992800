/*
 * Immutable triple of an int kind, a ThreadHandle and a DocMeta, all set at construction.
 */
package app.core;

public final class PayloadBuilder {
    public final int kind;
    public final ThreadHandle thread;
    public final DocMeta docMeta;

    public PayloadBuilder(int kind, ThreadHandle thread, DocMeta docMeta) {
        this.kind = kind;
        this.thread = thread;
        this.docMeta = docMeta;
    }
}
