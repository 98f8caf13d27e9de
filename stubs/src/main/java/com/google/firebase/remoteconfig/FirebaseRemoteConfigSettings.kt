// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config), which no
// registry serves. See FirebaseRemoteConfig.java for where the stand-in takes its values from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
