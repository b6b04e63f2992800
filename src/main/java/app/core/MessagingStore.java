package app.core;

/** Where the messaging token is kept once issued. */
public final class MessagingStore {
    public volatile String token;
}
