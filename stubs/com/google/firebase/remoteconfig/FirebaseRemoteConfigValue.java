/*
 * Stand-in for a Firebase Remote Config value (see FirebaseRemoteConfig in this folder).
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public interface FirebaseRemoteConfigValue {
    @NonNull
    String asString();
}
