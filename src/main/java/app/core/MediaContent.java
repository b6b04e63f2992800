/*
 * A ServiceInterface that adds no methods of its own.
 */
package app.core;

public interface MediaContent extends ServiceInterface {
}
