/*
 * Process-wide registry mapping each key parameter class to the KeyCreator for it. Registration is
 * synchronized on the single instance.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry INSTANCE = new KeyCreatorRegistry();
    public final HashMap creators = new HashMap();

    public final synchronized void registerKeyCreator(KeyCreator creator, Class keyParamsClass) throws GeneralSecurityException {
        KeyCreator existing = (KeyCreator) creators.get(keyParamsClass);
        // Registering an equal creator again is allowed and replaces the entry; a different
        // creator for a class already present throws.
        if (existing != null && !existing.equals(creator)) {
            throw new GeneralSecurityException("Different key creator for parameters class already inserted");
        }
        creators.put(keyParamsClass, creator);
    }
}
