/*
 * Supplies NavigationUtil when invoked by resolving it from the Koin scope of the given
 * ComponentCallbacks. The stored qualifier and parameters are passed to the lookup.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import android.content.ComponentCallbacks

import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class LoginFragmentNavigationUtilProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<NavigationUtil> {
    override fun invoke(): NavigationUtil {
        // Resolution happens on each call, so a missing definition shows up only when this is
        // invoked, not when it is built.
        val scope = callbacks.getKoinScope()
        return scope.get(NavigationUtil::class, qualifier, parameters)
    }
}
