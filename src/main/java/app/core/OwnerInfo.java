/*
 * Declares nothing; implementing it adds no methods.
 */
package app.core;

public interface OwnerInfo {
}
