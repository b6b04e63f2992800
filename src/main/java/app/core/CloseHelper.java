package app.core;

import java.io.Closeable;
import java.security.SecureRandom;

/**
 * Static helpers (closing after a failure, random bytes); an instance is the emoji load's callback,
 * holding the metadata or the failure.
 */
public class CloseHelper {
    private static final SecureRandom RANDOM = new SecureRandom();
    public volatile EmojiMetadataRepo repo;
    public volatile Throwable failure;

    /** 16 fresh random bytes. */
    public static byte[] randomBytes() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** Closes the stream after a failure; a failure to close is added to the cause as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause != null) cause.addSuppressed(closeFailure);
        }
    }

    public void loaded(EmojiMetadataRepo repo) {
        this.repo = repo;
    }

    public void fail(Throwable throwable) {
        this.failure = throwable;
    }
}
