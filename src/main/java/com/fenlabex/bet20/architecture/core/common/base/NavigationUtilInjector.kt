/*
 * Supplies a NavigationUtil on demand by looking it up in the Koin scope of the held Android
 * component.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NavigationUtilInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NavigationUtil {
    override fun invoke(): NavigationUtil {
        // The parameter factory runs at lookup time, so a factory such as NavHostParameters
        // captures the fragment present at that moment.
        return callbacks.getKoinScope()
            .get(NavigationUtil::class, qualifier, parameters)
    }
}
