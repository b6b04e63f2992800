/*
 * Supplies an Object through obtain(); Provider implements it by calling get().
 */
package app.core;

public interface ObjectKeyTag {
    Object obtain();
}
