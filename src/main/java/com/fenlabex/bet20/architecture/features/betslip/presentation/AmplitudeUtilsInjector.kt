/*
 * Each invocation resolves AmplitudeUtils from the Koin scope tied to the given component, passing
 * the optional qualifier and parameters.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.content.ComponentCallbacks

import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AmplitudeUtilsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // The lookup runs on every call rather than once at construction.
        return callbacks.getKoinScope().get(AmplitudeUtils::class, qualifier, parameters)
    }
}
