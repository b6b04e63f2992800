/*
 * Tests the shared key-creator registry, keyed by parameters class. Registering the same creator
 * again is accepted. A different creator for a class already taken throws and leaves the first in
 * place.
 */
package app.core;

import static org.junit.Assert.*;

import java.security.GeneralSecurityException;
import org.junit.Test;

public class KeyCreatorRegistryTest {
    @Test
    public void aSecondCreatorForTheSameParametersClassIsRefused() throws GeneralSecurityException {
        KeyCreator creator = new KeyCreator() { };
        KeyCreatorRegistry.INSTANCE.registerKeyCreator(creator, KeyCreatorRegistryTest.class);
        // Re-registering the identical instance raises no error.
        KeyCreatorRegistry.INSTANCE.registerKeyCreator(creator, KeyCreatorRegistryTest.class);
        assertSame(creator, KeyCreatorRegistry.INSTANCE.creators.get(KeyCreatorRegistryTest.class));

        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> KeyCreatorRegistry.INSTANCE.registerKeyCreator(new KeyCreator() { }, KeyCreatorRegistryTest.class));
        assertEquals("Different key creator for parameters class already inserted", e.getMessage());
        // The failed registration did not replace the existing mapping.
        assertSame(creator, KeyCreatorRegistry.INSTANCE.creators.get(KeyCreatorRegistryTest.class));
    }
}
