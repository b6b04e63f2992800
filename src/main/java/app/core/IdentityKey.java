package app.core;

/**
 * Map key that matches an owner by reference identity and a string key by value.
 */
public final class IdentityKey {
    public final String key;
    public final Object owner;

    public IdentityKey(Object object, String string) {
        this.owner = object;
        this.key = string;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IdentityKey)) {
            return false;
        }
        IdentityKey identityKey = (IdentityKey)object;
        // Owner is compared with ==, so two distinct but equal owners give different keys.
        if (this.owner != identityKey.owner) return false;
        return this.key.equals(identityKey.key);
    }

    @Override
    public final int hashCode() {
        // identityHashCode agrees with the == test on owner, which keeps hashCode consistent with
        // equals.
        return System.identityHashCode(this.owner) * 31 + this.key.hashCode();
    }
}
