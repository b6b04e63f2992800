/*
 * A Marker subinterface that adds nothing; the EntryTags enum implements it.
 */
package app.core;

public interface EntryTag extends Marker {
}
