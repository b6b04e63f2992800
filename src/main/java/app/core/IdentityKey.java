/*
 * Map key that matches on the identity of an owner object together with string equality of a key,
 * so two distinct owners that are equal by equals still give different keys.
 */
package app.core;

public final class IdentityKey {
    public final String key;
    public final Object owner;

    public IdentityKey(Object owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IdentityKey)) {
            return false;
        }
        IdentityKey other = (IdentityKey)object;
        // The owner is compared by reference, which agrees with the identityHashCode used in
        // hashCode.
        if (this.owner != other.owner) return false;
        return this.key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        // A null key would throw here and in equals.
        return System.identityHashCode(this.owner) * 31 + this.key.hashCode();
    }
}
