/*
 * Builds SettingsUseCase for Koin from the scope's app preferences, user token manager, lobby
 * timer use case, user contact data manager and gambling timer manager.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManager
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsUseCaseDefinition : Function2<Scope, ParametersHolder, SettingsUseCase> {
    /**
     * The LobbyTimerUseCase is passed under the name timerUseCase; all five values come from
     * scope.get and throw on a missing definition, and the parametersHolder is never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SettingsUseCase(
            appPrefs = scope.get<AppPrefs>(),
            userTokenManager = scope.get<UserTokenManager>(),
            timerUseCase = scope.get<LobbyTimerUseCase>(),
            userContactDataManager = scope.get<UserContactDataManager>(),
            gamblingTimerManager = scope.get<GamblingTimerManager>(),
        )
}
