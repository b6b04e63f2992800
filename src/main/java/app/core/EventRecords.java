/*
 * An empty class; EventHub stores its StatsSink in a field of this type.
 */
package app.core;

public class EventRecords {
}
