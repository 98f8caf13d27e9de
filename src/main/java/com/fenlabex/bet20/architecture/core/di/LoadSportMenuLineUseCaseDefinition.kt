package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLineUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Line sport menu use case; it shares the sport menu repository with the live variant.
 */
internal object LoadSportMenuLineUseCaseDefinition : Function2<Scope, ParametersHolder, LoadSportMenuLineUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadSportMenuLineUseCase {
        // Repository is resolved by type from the scope; injection parameters play no part.
        return LoadSportMenuLineUseCaseImpl(
            repository = scope.get()
        )
    }
}
