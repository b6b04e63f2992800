/*
 * Memberless type; AppController keeps one instance as a final field.
 */
package app.core;

public interface BackgroundTask {
}
