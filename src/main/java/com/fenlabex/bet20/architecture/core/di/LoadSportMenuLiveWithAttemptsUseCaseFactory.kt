/*
 * Wraps the live sport-menu loader in its with-attempts variant. It resolves
 * LoadSportMenuLiveUseCase from the scope, and LobbyLoaderManagerFactory later requests the
 * resulting wrapper.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveWithAttemptsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadSportMenuLiveWithAttemptsUseCaseFactory : (Scope, ParametersHolder) -> LoadSportMenuLiveWithAttemptsUseCase {
    /**
     * Every invoke yields a new Impl around whichever LoadSportMenuLiveUseCase instance the scope
     * hands back; resolution fails if that use case is not bound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadSportMenuLiveWithAttemptsUseCase =
        LoadSportMenuLiveWithAttemptsUseCaseImpl(
            loadSportMenuLiveUseCase = scope.get<LoadSportMenuLiveUseCase>(),
        )
}
