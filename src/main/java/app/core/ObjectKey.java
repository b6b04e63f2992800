/*
 * One accessor, getClient(), which returns an untyped Object.
 */
package app.core;

public interface ObjectKey {
    Object getClient();
}
