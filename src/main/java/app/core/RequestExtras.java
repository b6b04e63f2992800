/*
 * An interface with no methods; ResultBuffer implements it and RequestDescriptor holds one.
 */
package app.core;

public interface RequestExtras {
}
