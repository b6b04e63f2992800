/*
 * An empty interface; DocFile.source() returns a new ResultBuffer as one.
 */
package app.core;

public interface DocSource {
}
