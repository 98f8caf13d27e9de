/*
 * Each invocation looks up UserAlreadyLoggedInManager in the Koin scope of the given component,
 * with the optional qualifier and parameters.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.content.ComponentCallbacks

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class UserAlreadyLoggedInManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    override fun invoke(): Any? {
        // Nothing is cached here, so every call queries the scope again.
        return callbacks.getKoinScope().get(UserAlreadyLoggedInManager::class, qualifier, parameters)
    }
}
