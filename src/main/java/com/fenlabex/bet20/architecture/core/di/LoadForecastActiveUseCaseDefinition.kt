/*
 * Creates the active forecast loader from the forecast repository, the event list use case, the
 * language manager, preferences and the forecast cache manager, all resolved from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepository
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadEventListFromForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastActiveUseCaseImpl
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition.
internal object LoadForecastActiveUseCaseDefinition : (Scope, ParametersHolder) -> LoadForecastActiveUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadForecastActiveUseCase {
        // Getting LoadEventListFromForecastActiveUseCase here runs that use case's own definition
        // first. Its eight dependencies must also resolve before this loader can be built.
        return LoadForecastActiveUseCaseImpl(
            scope.get<ForecastRepository>(),
            scope.get<LoadEventListFromForecastActiveUseCase>(),
            scope.get<AppLanguageManager>(),
            scope.get<AppPrefs>(),
            scope.get<ForecastCacheManager>()
        )
    }
}
