/*
 * Provides a default name for each of the five preference groups, and any name can be replaced
 * through its constructor argument.
 */
package com.fenlabex.preferences

/**
 * Uses Kotlin default parameter values, so `AppPreferencesNamesImpl()` gives the standard names,
 * while passing a single named argument changes just that group.
 */
class AppPreferencesNamesImpl(
    override val defaultPrefsName: String = "default",
    override val registrationPrefsName: String = "registration",
    override val userInfoPrefsName: String = "userInfo",
    override val featurePrefsName: String = "feature",
    override val credentialsPrefsName: String = "credentials"
) : AppPreferencesNames
