package app.core;

/** Mode 0: marks the consent page's client as presented, on the web view's thread. */
public final class ClientRunnable implements Runnable {
    public final ConsentWebClient client;
    public final int mode;

    public ClientRunnable(ConsentWebClient client, int mode) {
        this.client = client;
        this.mode = mode;
    }

    @Override
    public void run() {
        client.presented = true;
    }
}
