package com.google.firebase.remoteconfig;

/**
 * Stands for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo of Firebase Remote Config (the Google
 * service is not reached here): what the client knows of its settings.
 */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
