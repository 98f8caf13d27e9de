/*
 * Gets NavigationUtil from the Koin scope of the given component, passing the qualifier and
 * parameters.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FastBetDialogNavigationUtilProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NavigationUtil {

    /**
     * The lookup runs again on every call rather than once.
     */
    override fun invoke(): NavigationUtil {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
