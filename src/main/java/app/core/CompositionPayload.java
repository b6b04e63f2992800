/*
 * An empty class; instances carry no data beyond their identity.
 */
package app.core;

public class CompositionPayload {
}
