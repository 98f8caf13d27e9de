/*
 * Thin wrapper that reads and writes boolean feature flags by key through AppPrefs, passing the
 * caller's default on reads.
 */
package com.fenlabex.bet20.architecture.features.environmentControl

import com.fenlabex.preferences.AppPrefs

class FeaturesStorage(
    private val appPrefs: AppPrefs
) {
    fun featureEnabled(key: String, defaultValue: Boolean): Boolean {
        return appPrefs.isFeatureEnabled(key, defaultValue)
    }

    fun setFeatureEnabled(key: String, value: Boolean) {
        appPrefs.setFeatureEnabled(key, value)
    }
}
