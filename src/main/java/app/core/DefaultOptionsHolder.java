/*
 * Holds one shared Options instance, built from the values 5 and zero, for use as a default.
 */
package app.core;

public abstract class DefaultOptionsHolder {
    public static final Options DEFAULT_OPTIONS = new Options(5, (byte) 0);
}
