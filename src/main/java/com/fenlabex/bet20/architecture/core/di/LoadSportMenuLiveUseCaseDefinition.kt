package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveUseCase
import com.fenlabex.bet20.architecture.features.sport_menu.domain.LoadSportMenuLiveUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Live sport menu use case built on the same repository binding as the line variant.
 */
internal object LoadSportMenuLiveUseCaseDefinition : Function2<Scope, ParametersHolder, LoadSportMenuLiveUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadSportMenuLiveUseCase {
        // Only the repository is needed; parameters from the injection site are ignored.
        return LoadSportMenuLiveUseCaseImpl(
            repository = scope.get()
        )
    }
}
