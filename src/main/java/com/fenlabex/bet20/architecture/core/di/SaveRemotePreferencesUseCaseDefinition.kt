/*
 * Binds SaveRemotePreferencesUseCase to its Impl for Koin, giving it the SettingsRepository from
 * the resolving scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.data.SettingsRepository
import com.fenlabex.bet20.architecture.features.settings.domain.SaveRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SaveRemotePreferencesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveRemotePreferencesUseCaseDefinition : Function2<Scope, ParametersHolder, SaveRemotePreferencesUseCase> {
    /**
     * Consumers ask Koin for the SaveRemotePreferencesUseCase interface named in Function2, and
     * the concrete Impl is returned behind it; injection parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SaveRemotePreferencesUseCaseImpl(
            settingsRepository = scope.get<SettingsRepository>()
        )
}
