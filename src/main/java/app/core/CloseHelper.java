package app.core;

import java.security.SecureRandom;

public class CloseHelper {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 16 fresh random bytes. */
    public static byte[] randomBytes() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
