/*
 * A DefaultFactory subclass that adds nothing, so get() returns the EmptySink itself.
 */
package app.core;

public final class EmptySink extends DefaultFactory {
}
