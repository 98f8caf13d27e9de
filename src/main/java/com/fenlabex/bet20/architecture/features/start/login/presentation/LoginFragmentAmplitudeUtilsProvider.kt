/*
 * Supplies AmplitudeUtils when invoked by resolving it from the Koin scope of the given
 * ComponentCallbacks. The stored qualifier and parameter definition are passed to that lookup
 * unchanged.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import android.content.ComponentCallbacks

import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class LoginFragmentAmplitudeUtilsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AmplitudeUtils?> {
    override fun invoke(): AmplitudeUtils? {
        // The scope is fetched at call time, not at construction, and nothing is cached here, so
        // every call does a new lookup.
        val scope = callbacks.getKoinScope()
        return scope.get(AmplitudeUtils::class, qualifier, parameters)
    }
}
