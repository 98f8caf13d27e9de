/*
 * Resolves NavigationUtil from the Koin scope of the given ComponentCallbacks, with the stored
 * qualifier and parameter producer, and exposes this as a zero-argument function.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MultibetFragmentNavigationUtilProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NavigationUtil {
    
    override fun invoke(): NavigationUtil {
        // Each call does a fresh lookup, so whether instances are shared depends on the Koin
        // definition of NavigationUtil.
        return componentCallbacks.getKoinScope().get<NavigationUtil>(qualifier, parameters)
    }
}
