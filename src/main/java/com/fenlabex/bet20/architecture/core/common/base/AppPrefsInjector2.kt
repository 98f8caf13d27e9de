/*
 * Supplies AppPrefs on demand by resolving it from the Koin scope of the held Android component.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.ComponentCallbacks
import com.fenlabex.preferences.AppPrefs
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppPrefsInjector2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppPrefs {
    override fun invoke(): AppPrefs {
        // The parameter factory, if given, runs at lookup time, so the parameters reflect state at
        // each call.
        return callbacks.getKoinScope()
            .get(AppPrefs::class, qualifier, parameters)
    }
}
