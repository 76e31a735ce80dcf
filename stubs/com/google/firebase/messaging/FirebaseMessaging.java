/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging); no push
 * service is reachable here. It keeps the auto-init flag the app sets and nothing else. Only the
 * members the app calls.
 */
package com.google.firebase.messaging;

import androidx.annotation.NonNull;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private volatile boolean autoInitEnabled;

    FirebaseMessaging() {
    }

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }
}
