/*
 * Each invocation resolves NavigationUtil from the Koin scope of the given component, passing the
 * optional qualifier and parameters.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.content.ComponentCallbacks

import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class NavigationUtilInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // The lookup is repeated on every call rather than done once up front.
        return callbacks.getKoinScope().get(NavigationUtil::class, qualifier, parameters)
    }
}
