/*
 * Creates the bet-limit configurations repository for Koin, wiring in the BetLimitsApi resolved
 * from the calling scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitConfigurationsRepository
import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitConfigurationsRepositoryImpl
import com.fenlabex.network.api.bet_limits.BetLimitsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// bet_limits
internal object BetLimitConfigurationsRepositoryDefinition : (Scope, ParametersHolder) -> BetLimitConfigurationsRepository {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): BetLimitConfigurationsRepository {
        // Each invoke builds a fresh implementation; whether callers share one depends on how this
        // definition is registered.
        return BetLimitConfigurationsRepositoryImpl(
            api = scope.get(BetLimitsApi::class, null, null),
        )
    }
}
