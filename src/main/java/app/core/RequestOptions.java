/*
 * An interface with no methods; RequestConfig implements it and RequestDescriptor holds one.
 */
package app.core;

public interface RequestOptions {
}
