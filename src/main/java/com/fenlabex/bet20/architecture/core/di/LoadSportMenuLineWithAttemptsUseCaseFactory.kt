/*
 * Wraps the line sport-menu loader in its with-attempts variant. It resolves
 * LoadSportMenuLineUseCase from the scope, and LobbyLoaderManagerFactory later requests the
 * resulting wrapper.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineWithAttemptsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadSportMenuLineWithAttemptsUseCaseFactory : (Scope, ParametersHolder) -> LoadSportMenuLineWithAttemptsUseCase {
    /**
     * Every invoke yields a new Impl around whichever LoadSportMenuLineUseCase instance the scope
     * hands back; resolution fails if that use case is not bound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadSportMenuLineWithAttemptsUseCase =
        LoadSportMenuLineWithAttemptsUseCaseImpl(
            loadSportMenuLineUseCase = scope.get<LoadSportMenuLineUseCase>(),
        )
}
