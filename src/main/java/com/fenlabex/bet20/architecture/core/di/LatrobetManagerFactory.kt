package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LatrobetManager
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LatrobetManagerImpl
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LoadLatrobetSessionIdUseCase
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Top of the session-id chain, drawing on five scope bindings. AppLanguageManager is passed under
 * the parameter name languageManager, so searching for AppLanguageManager uses will not show it by
 * that name.
 */
internal object LatrobetManagerFactory : (Scope, ParametersHolder) -> LatrobetManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LatrobetManager =
        LatrobetManagerImpl(
            loadLatrobetSessionIdUseCase = scope.get<LoadLatrobetSessionIdUseCase>(),
            languageManager = scope.get<AppLanguageManager>(),
            userConfigurationManager = scope.get<UserConfigurationManager>(),
            appPrefs = scope.get<AppPrefs>(),
            userAlreadyLoggedInManager = scope.get<UserAlreadyLoggedInManager>()
        )
}
