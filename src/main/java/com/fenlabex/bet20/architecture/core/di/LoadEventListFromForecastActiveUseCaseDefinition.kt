/*
 * Creates the use case that builds an event list from the active forecast. It wires in eight
 * collaborators resolved from the scope: the event list repository, the language and translation
 * managers, the coupon and market use cases, the resource provider, the forecast cache manager and
 * app preferences.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadEventListFromForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadEventListFromForecastActiveUseCaseImpl
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definition.
internal object LoadEventListFromForecastActiveUseCaseDefinition : (Scope, ParametersHolder) -> LoadEventListFromForecastActiveUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadEventListFromForecastActiveUseCase {
        // Arguments are positional and must follow the implementation's constructor order. Every
        // get runs on each invoke, and if any one type is unregistered the whole construction
        // throws before the object exists.
        return LoadEventListFromForecastActiveUseCaseImpl(
            scope.get<EventListRepository>(),
            scope.get<AppLanguageManager>(),
            scope.get<CouponUseCase>(),
            scope.get<MarketUseCase>(),
            scope.get<AppTranslationsManager>(),
            scope.get<ResourceProvider>(),
            scope.get<ForecastCacheManager>(),
            scope.get<AppPrefs>()
        )
    }
}
