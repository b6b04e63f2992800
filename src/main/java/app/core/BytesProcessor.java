/*
 * Declares a byte-array transform that takes an int argument and may throw a
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface BytesProcessor {
    byte[] process(int value, byte[] data) throws GeneralSecurityException;
}
