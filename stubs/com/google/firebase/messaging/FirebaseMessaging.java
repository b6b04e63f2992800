// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessaging: hands out the stored
// token; with no messaging service here, a missing token is an error.
package com.google.firebase.messaging;

import app.core.MessagingStore;

import java.io.IOException;

public final class FirebaseMessaging {
    public static MessagingStore l = new MessagingStore();

    /** The current token, blocking; throws when there is none. */
    public String a() throws IOException {
        String token = l.token;
        if (token == null) throw new IOException("SERVICE_NOT_AVAILABLE");
        return token;
    }
}
