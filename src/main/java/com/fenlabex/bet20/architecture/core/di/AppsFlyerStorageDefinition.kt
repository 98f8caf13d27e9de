/*
 * Koin definition that builds AppsFlyerStorage on top of AppPrefs resolved from the scope. The
 * storage therefore gets whichever AppPrefs instance the container holds.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerStorage
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppsFlyerStorageDefinition : Function2<Scope, ParametersHolder, AppsFlyerStorage> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppsFlyerStorage = AppsFlyerStorage(scope.get<AppPrefs>(null, null))
}
