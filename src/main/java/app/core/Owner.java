package app.core;

/** Owner of a stream; its session is finished when the stream closes. */
public final class Owner {
    public final Object session;

    public Owner(Object session) {
        this.session = session;
    }
}
