/*
 * Stand-in for Firebase Remote Config fetch info (see FirebaseRemoteConfig in this folder).
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    /** LAST_FETCH_STATUS_NO_FETCH_YET until a fetch was tried, then LAST_FETCH_STATUS_FAILURE. */
    int getLastFetchStatus();
}
