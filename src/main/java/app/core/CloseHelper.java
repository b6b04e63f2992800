package app.core;

/** The emoji load's callback: holds the loaded metadata or the failure. */
public class CloseHelper {
    public volatile EmojiMetadataRepo repo;
    public volatile Throwable failure;

    public void loaded(EmojiMetadataRepo repo) {
        this.repo = repo;
    }

    public void fail(Throwable throwable) {
        this.failure = throwable;
    }
}
