/*
 * An empty interface that declares nothing, acting only as a type for video handler factories.
 */
package app.core;

public interface VideoHandlerFactory {
}
