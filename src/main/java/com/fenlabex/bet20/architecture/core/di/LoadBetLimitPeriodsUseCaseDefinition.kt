/*
 * Creates the bet-limit periods loading use case for Koin, passing in the
 * BetLimitPeriodsRepository resolved from the invoking scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitPeriodsRepository
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitPeriodsUseCase
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitPeriodsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadBetLimitPeriodsUseCaseDefinition : (Scope, ParametersHolder) -> LoadBetLimitPeriodsUseCase {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): LoadBetLimitPeriodsUseCase {
        // This pulls in BetLimitsApi indirectly when the repository comes from
        // BetLimitPeriodsRepositoryDefinition, which builds the repository on that API.
        return LoadBetLimitPeriodsUseCaseImpl(
            repository = scope.get(BetLimitPeriodsRepository::class, null, null)
        )
    }
}
