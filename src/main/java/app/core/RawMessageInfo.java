/*
 * A MessageSchemaInfo built from a default instance, an info string and an object array, passed
 * through unchanged.
 */
package app.core;

public final class RawMessageInfo extends MessageSchemaInfo {
    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
