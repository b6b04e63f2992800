/*
 * Empty interface that declares neither methods nor constants.
 */
package app.core;

public interface TabSource {
}
