/*
 * Resolves AmplitudeUtils from the Koin scope of the given ComponentCallbacks, passing the stored
 * qualifier and parameter producer through on each call, and exposes this as a zero-argument
 * function.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MultibetFragmentAmplitudeUtilsProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AmplitudeUtils {
    
    override fun invoke(): AmplitudeUtils {
        // Each call does a fresh lookup, so whether the same instance comes back depends on how
        // Koin defines AmplitudeUtils.
        return componentCallbacks.getKoinScope().get<AmplitudeUtils>(qualifier, parameters)
    }
}
