/*
 * Creates the forecast repository implementation around the network forecast API resolved from the
 * scope. The repository can therefore only be built once a ForecastApi definition is registered
 * with the container.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepository
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepositoryImpl
import com.fenlabex.network.api.forecast.ForecastApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition.
internal object ForecastRepositoryDefinition : (Scope, ParametersHolder) -> ForecastRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForecastRepository {
        return ForecastRepositoryImpl(scope.get<ForecastApi>())
    }
}
