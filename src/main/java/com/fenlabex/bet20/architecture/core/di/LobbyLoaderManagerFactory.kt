/*
 * Assembles the lobby loader from five bindings: the stories, line sport-menu and live sport-menu
 * with-attempts loaders, plus SportManager and AppLanguageManager. Each loader comes from its own
 * factory, which pulls a plain use case in turn. Resolving this manager therefore walks all of
 * those chains, and every binding along them must be reachable from the requesting scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.home.domain.SportManager
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.lobby.domain.LobbyLoaderManager
import com.fenlabex.bet20.architecture.features.lobby.domain.LobbyLoaderManagerImpl
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesWithAttemptsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LobbyLoaderManagerFactory : (Scope, ParametersHolder) -> LobbyLoaderManager {
    /**
     * Dependencies are fetched in the written argument order, so an absent binding shows up as an
     * error on the first one missing, and nothing after it is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LobbyLoaderManager =
        LobbyLoaderManagerImpl(
            loadStoriesWithAttemptsUseCase = scope.get<LoadStoriesWithAttemptsUseCase>(),
            loadSportMenuLineWithAttemptsUseCase = scope.get<LoadSportMenuLineWithAttemptsUseCase>(),
            loadSportMenuLiveWithAttemptsUseCase = scope.get<LoadSportMenuLiveWithAttemptsUseCase>(),
            sportManager = scope.get<SportManager>(),
            appLanguageManager = scope.get<AppLanguageManager>(),
        )
}
