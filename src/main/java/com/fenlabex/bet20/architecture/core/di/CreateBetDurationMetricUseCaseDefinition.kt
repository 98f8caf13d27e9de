package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_duration.domain.CreateBetDurationMetricUseCase
import com.fenlabex.bet20.architecture.features.bet_duration.domain.CreateBetDurationMetricUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Metric creation use case that depends on a manager resolved from the scope; injection parameters
 * are unused.
 */
internal object CreateBetDurationMetricUseCaseDefinition : Function2<Scope, ParametersHolder, CreateBetDurationMetricUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateBetDurationMetricUseCase {
        // A missing manager binding surfaces only when this definition is invoked, not at module
        // load.
        return CreateBetDurationMetricUseCaseImpl(
            manager = scope.get()
        )
    }
}
