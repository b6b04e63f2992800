/*
 * An interface with no methods, usable only as a type for schedulers.
 */
package app.core;

public interface TaskScheduler {
}
