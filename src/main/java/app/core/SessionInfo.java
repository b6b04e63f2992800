/*
 * Immutable record of a document's body and name, its storage handle and source, and a session id;
 * the constructor stores each as given.
 */
package app.core;

public final class SessionInfo {
    public final DocBody docBody;
    public final String docName;
    public final StorageHandle storage;
    public final DocSource source;
    public final String sessionId;

    public SessionInfo(DocBody docBody, String docName, StorageHandle storage, DocSource source, String sessionId) {
        this.docBody = docBody;
        this.docName = docName;
        this.storage = storage;
        this.source = source;
        this.sessionId = sessionId;
    }
}
