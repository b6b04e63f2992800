/*
 * Adds nothing to VideoEngine; every member and behaviour is inherited unchanged.
 */
package app.core;

public class ViewSource extends VideoEngine {
}
