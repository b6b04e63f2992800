// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessaging: hands out the stored
// token; with no messaging server here, it issues one itself (a random id) when none is stored, as
// registration would.
package com.google.firebase.messaging;

import app.core.MessagingStore;

import java.util.UUID;

public final class FirebaseMessaging {
    public static MessagingStore l = new MessagingStore();

    /** The current token, blocking; the first call issues it and keeps it in the store. */
    public String a() {
        synchronized (l) {
            if (l.token == null) l.token = UUID.randomUUID().toString();
            return l.token;
        }
    }
}
