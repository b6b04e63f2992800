/*
 * Empty interface; StreamSeekPoints keeps one as its streamInfo.
 */
package app.core;

public interface StreamInfo {
}
