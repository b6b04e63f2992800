/*
 * A two-argument callback taking and returning untyped objects for generic use.
 */
package app.core;

public interface Function2 {
    Object invoke(Object first, Object second);
}
