/*
 * Supplies AppPrefs when invoked by resolving it from the Koin scope of the given
 * ComponentCallbacks. The stored qualifier and parameters are passed to the lookup.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import android.content.ComponentCallbacks

import com.fenlabex.preferences.AppPrefs

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class LoginFragmentAppPrefsProvider( private val callbacks: ComponentCallbacks,
                                             private val qualifier: Qualifier?,
                                             private val parameters: ParametersDefinition? ) : Function0<AppPrefs> {
    /**
     * Each call repeats the scope lookup and the resolution. Whether the same AppPrefs instance is
     * returned depends on how it is defined in Koin.
     */
    override fun invoke(): AppPrefs {
        val scope = callbacks.getKoinScope()
        return scope.get(AppPrefs::class, qualifier, parameters)
    }
}
