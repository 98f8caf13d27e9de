/*
 * Creates the make-forecast use case. It gives the use case the forecast repository, the forecast
 * cache manager, the event list use case, preferences and the language manager, all taken from the
 * scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepository
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadEventListFromForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.MakeForecastUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.MakeForecastUseCaseImpl
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition.
internal object MakeForecastUseCaseDefinition : (Scope, ParametersHolder) -> MakeForecastUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MakeForecastUseCase {
        // The order here differs from the active forecast loader's definition: the cache manager
        // comes second and the language manager last, matching this constructor's parameters.
        return MakeForecastUseCaseImpl(
            scope.get<ForecastRepository>(),
            scope.get<ForecastCacheManager>(),
            scope.get<LoadEventListFromForecastActiveUseCase>(),
            scope.get<AppPrefs>(),
            scope.get<AppLanguageManager>()
        )
    }
}
