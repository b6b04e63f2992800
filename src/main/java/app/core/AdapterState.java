/*
 * Holds one mutable Object slot, current, which is null until set.
 */
package app.core;

public class AdapterState {
    public Object current;
}
