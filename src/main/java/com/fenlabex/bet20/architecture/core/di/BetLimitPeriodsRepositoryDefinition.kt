/*
 * Supplies Koin with the bet-limit periods repository, backed by the same BetLimitsApi type that
 * the configurations repository uses.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitPeriodsRepository
import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitPeriodsRepositoryImpl
import com.fenlabex.network.api.bet_limits.BetLimitsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetLimitPeriodsRepositoryDefinition : (Scope, ParametersHolder) -> BetLimitPeriodsRepository {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): BetLimitPeriodsRepository {
        // The API is looked up without a qualifier, so the default BetLimitsApi binding is
        // injected.
        return BetLimitPeriodsRepositoryImpl(
            api = scope.get(BetLimitsApi::class, null, null),
        )
    }
}
