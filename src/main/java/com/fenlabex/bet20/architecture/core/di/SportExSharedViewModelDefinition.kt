/*
 * Supplies Koin with a definition that builds SportExSharedViewModel around a PreMatchUseCase
 * taken from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchUseCase
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExSharedViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only the scope is used. Injection parameters are ignored, and a missing PreMatchUseCase
 * definition makes get throw.
 */
internal val SportExSharedViewModelDefinition: Function2<Scope, ParametersHolder, SportExSharedViewModel> =
    { scope, _ ->
        SportExSharedViewModel(
            scope.get<PreMatchUseCase>(
                parameters = null
            ),
        )
    }
