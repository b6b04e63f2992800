/*
 * Wraps one ImmutableListBuilder of keys in a final field; ServiceState holds one as its schema.
 */
package app.core;

public final class SchemaHandle {
    public final ImmutableListBuilder keys;

    public SchemaHandle(ImmutableListBuilder keys) {
        this.keys = keys;
    }
}
