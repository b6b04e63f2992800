package app.core;

/** The secret bytes of a key. */
public final class KeyMaterial {
    public final byte[] value;

    public KeyMaterial(byte[] value) {
        this.value = value;
    }
}
