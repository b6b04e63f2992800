/*
 * A class with no members, usable only as a type or as a plain instance.
 */
package app.core;

public class VideoEngine {
}
