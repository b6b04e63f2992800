/*
 * One-method interface whose supply returns an untyped Object value.
 */
package app.core;

public interface SessionSupplier {
    Object supply();
}
