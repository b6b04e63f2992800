/*
 * A memberless type that StreamSeekPoints implements and SeekableReader.createSeekMap returns.
 */
package app.core;

public interface SeekPoints {
}
