/*
 * Koin definition that creates FeaturesStorage around the appPrefs dependency, which it resolves
 * by type from the current scope; parameters passed at injection are ignored.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeaturesStorageDefinition : Function2<Scope, ParametersHolder, FeaturesStorage> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FeaturesStorage {
        return FeaturesStorage(appPrefs = scope.get())
    }
}
