/*
 * Subclass of EventRecords that adds no fields or methods.
 */
package app.core;

public class StatsSink extends EventRecords {
}
