/*
 * Registers preference-related singletons in a Koin module, so each resolved type gets one shared
 * instance.
 */
package com.fenlabex.preferences.di

import com.fenlabex.preferences.AppPreferencesNames
import com.fenlabex.preferences.AppPreferencesNamesImpl
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.AppPrefsImpl
import com.fenlabex.preferences.domain.Serializer
import org.koin.dsl.module

val prefsModule = module {
    single<AppPreferencesNames> { AppPreferencesNamesImpl() }
    // Context, Gson and AppPreferencesNames are resolved from the container
    single<AppPrefs> { AppPrefsImpl(get(), get(), get()) }
    // The Serializer's single dependency is resolved by type from the container when it is first
    // requested.
    single { Serializer(get()) }
}
