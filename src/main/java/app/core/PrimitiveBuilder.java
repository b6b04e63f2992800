/*
 * Builds an object from raw key bytes and parameters and may throw GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface PrimitiveBuilder {
    Object build(byte[] key, Object parameters) throws GeneralSecurityException;
}
