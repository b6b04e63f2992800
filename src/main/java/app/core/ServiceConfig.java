/*
 * Holds a mutable maxRetries count, which is 0 until it is set.
 */
package app.core;

public class ServiceConfig {
    public int maxRetries;
}
