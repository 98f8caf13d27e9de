/*
 * Supplies an AmplitudeUtils instance on demand by looking it up in the Koin scope of the given
 * Android component.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AmplitudeUtilsInjector2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AmplitudeUtils {
    override fun invoke(): AmplitudeUtils {
        // Each call repeats the Koin lookup with the stored qualifier and parameter factory, so
        // whether callers share one instance depends on the Koin definition.
        return callbacks.getKoinScope()
            .get(AmplitudeUtils::class, qualifier, parameters)
    }
}
