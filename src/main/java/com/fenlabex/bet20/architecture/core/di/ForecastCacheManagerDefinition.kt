/*
 * Creates a new ForecastCacheManagerImpl on each call of invoke and exposes it only through its
 * interface type. Nothing is resolved from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition.
internal object ForecastCacheManagerDefinition : (Scope, ParametersHolder) -> ForecastCacheManager {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForecastCacheManager {
        return ForecastCacheManagerImpl()
    }
}
