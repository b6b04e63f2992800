/*
 * Mutable holder of one AdapterState reference, which stays null until assigned.
 */
package app.core;

public class AdapterHost {
    public AdapterState state;
}
