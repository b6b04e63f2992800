package app.core;

/** Bounds of a holder's view before or after a layout; the record store only keeps it. */
public class HolderInfo {
}
