package app.core;

/** The ad validator's channel to its page. */
public final class ValidatorBridge {
    public final MessageSender messenger;

    public ValidatorBridge(MessageSender messenger) {
        this.messenger = messenger;
    }
}
