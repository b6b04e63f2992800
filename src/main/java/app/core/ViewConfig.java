/*
 * A class with no members, passed to ViewController purely as a configuration type.
 */
package app.core;

public class ViewConfig {
}
