/*
 * Two EntryTag constants whose ordinals are PRIMARY 0 and SECONDARY 1.
 */
package app.core;

public enum EntryTags implements EntryTag {
    PRIMARY, SECONDARY
}
