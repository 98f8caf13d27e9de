/*
 * Builds SettingsViewModel for Koin from six scope lookups. They include SettingsUseCase, separate
 * IsFastBetEnabledUseCase and SetFastBetEnabledUseCase objects, UserHasPasswordManager,
 * SaveSecretByBiometricUseCase and AppDispatchers, passed in constructor order.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.settings.presentation.IsFastBetEnabledUseCase
import com.fenlabex.bet20.architecture.features.settings.presentation.SetFastBetEnabledUseCase
import com.fenlabex.bet20.architecture.features.settings.presentation.SettingsViewModel
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.secure.domain.usecase.SaveSecretByBiometricUseCase
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.UserHasPasswordManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is unused. The fast-bet reader and writer are resolved independently, and
 * this lambda does nothing to make them share state. Any shared value lives in what they depend
 * on.
 */
internal val SettingsViewModelDefinition: Function2<Scope, ParametersHolder, SettingsViewModel> =
    { scope, _ ->
        SettingsViewModel(
            scope.get<SettingsUseCase>(
                parameters = null
            ),
            scope.get<IsFastBetEnabledUseCase>(
                parameters = null
            ),
            scope.get<SetFastBetEnabledUseCase>(
                parameters = null
            ),
            scope.get<UserHasPasswordManager>(
                parameters = null
            ),
            scope.get<SaveSecretByBiometricUseCase>(
                parameters = null
            ),
            scope.get<AppDispatchers>(
                parameters = null
            ),
        )
    }
