/*
 * Creates the forecast history loader from the forecast repository alone, resolved from the scope
 * on each invoke. Unlike the active forecast loaders, it takes no cache manager, preferences or
 * language manager.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepository
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastHistoryUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastHistoryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition.
internal object LoadForecastHistoryUseCaseDefinition : (Scope, ParametersHolder) -> LoadForecastHistoryUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadForecastHistoryUseCase {
        // This lookup throws if no ForecastRepository definition is registered.
        return LoadForecastHistoryUseCaseImpl(scope.get<ForecastRepository>())
    }
}
