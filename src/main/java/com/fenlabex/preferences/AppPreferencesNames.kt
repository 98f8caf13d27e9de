/*
 * Defines the names of five separate preference groups, so callers can supply their own names.
 */
package com.fenlabex.preferences

interface AppPreferencesNames {
    val defaultPrefsName: String
    val registrationPrefsName: String
    val userInfoPrefsName: String
    val featurePrefsName: String
    val credentialsPrefsName: String
}
