/*
 * Tests the composite key: the owner part compares by reference and the key part by equals, so
 * distinct but equal key strings still match.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class IdentityKeyTest {
    @Test
    public void ownerMatchesByIdentityAndKeyByValue() {
        Object owner = new Object();
        IdentityKey key = new IdentityKey(owner, "a");
        assertEquals(key, new IdentityKey(owner, new String("a")));
        assertEquals(key.hashCode(), new IdentityKey(owner, new String("a")).hashCode());
        assertNotEquals(key, new IdentityKey(owner, "b"));
        // Equal owner strings that are distinct objects make unequal keys.
        assertNotEquals(new IdentityKey(new String("x"), "a"), new IdentityKey(new String("x"), "a"));
    }
}
