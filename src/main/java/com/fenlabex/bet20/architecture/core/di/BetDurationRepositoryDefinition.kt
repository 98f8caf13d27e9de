package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_duration.data.BetDurationRepository
import com.fenlabex.bet20.architecture.features.bet_duration.data.BetDurationRepositoryImpl
import com.fenlabex.network.api.bet_duration.BetDurationApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Bet duration repository definition; the API is looked up by its explicit type before
 * construction, ignoring injection parameters.
 */
internal object BetDurationRepositoryDefinition : Function2<Scope, ParametersHolder, BetDurationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BetDurationRepository {
        // Declaring BetDurationApi explicitly tells get which binding to resolve instead of
        // relying on the parameter type.
        val api: BetDurationApi = scope.get()
        return BetDurationRepositoryImpl(
            betDurationApi = api
        )
    }
}
