/*
 * Koin definition that builds AmplitudeUtils from a single dependency resolved by type from the
 * current scope; parameters supplied at injection are ignored.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmplitudeUtilsDefinition : Function2<Scope, ParametersHolder, AmplitudeUtils> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AmplitudeUtils {
        return AmplitudeUtils(scope.get())
    }
}
