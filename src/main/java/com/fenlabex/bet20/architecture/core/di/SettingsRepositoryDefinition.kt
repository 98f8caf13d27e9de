/*
 * Creates the SettingsRepository implementation for Koin on top of the UserInfoRepository resolved
 * from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.data.SettingsRepository
import com.fenlabex.bet20.architecture.features.settings.data.SettingsRepositoryImpl
import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, SettingsRepository> {
    /**
     * Callers must request SettingsRepository, the declared result type, rather than the Impl;
     * injection parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SettingsRepositoryImpl(
            repository = scope.get<UserInfoRepository>()
        )
}
