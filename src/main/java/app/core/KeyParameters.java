/*
 * Gives access to one parameters object through getParameters().
 */
package app.core;

public interface KeyParameters {
    Object getParameters();
}
