/*
 * Builds the use case that loads bet-limit configurations, feeding it the
 * BetLimitConfigurationsRepository from the Koin scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitConfigurationsRepository
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitConfigurationsUseCase
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitConfigurationsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadBetLimitConfigurationsUseCaseDefinition : (Scope, ParametersHolder) -> LoadBetLimitConfigurationsUseCase {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): LoadBetLimitConfigurationsUseCase {
        // When BetLimitConfigurationsRepositoryDefinition supplies the repository, the chain runs
        // from this use case to the repository and then to BetLimitsApi.
        return LoadBetLimitConfigurationsUseCaseImpl(
            betLimitConfigurationsRepository = scope.get(BetLimitConfigurationsRepository::class, null, null)
        )
    }
}
