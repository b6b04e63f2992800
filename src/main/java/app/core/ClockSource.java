/*
 * Declares no members; implementing classes owe it no methods.
 */
package app.core;

public interface ClockSource {
}
