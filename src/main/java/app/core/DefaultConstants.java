/*
 * Holds one shared ConstantFactory with no inputs, created when the class loads.
 */
package app.core;

public final class DefaultConstants {
    public static final ConstantFactory FACTORY = new ConstantFactory();
}
