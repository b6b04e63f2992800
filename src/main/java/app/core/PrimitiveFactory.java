package app.core;

import java.security.GeneralSecurityException;

/** Builds a crypto primitive from key material. */
public interface PrimitiveFactory {
    Object construct(KeyMaterial key) throws GeneralSecurityException;
}
