/*
 * Builds an EventsRepositoryImpl, typed as EventsRepository, from nine dependencies resolved from
 * the Koin scope, including the socket data store and the market and coupon use cases.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.eventlist.data.EventsRepository
import com.fenlabex.bet20.architecture.features.eventlist.data.EventsRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventsRepositoryFactory : (Scope, ParametersHolder) -> EventsRepository {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EventsRepository {
        // Resolution follows constructor order, and each get() takes the type of its parameter
        // slot, so reordering the constructor changes nothing here as long as the types stay
        // distinct.
        return EventsRepositoryImpl(
            scope.get(), // SocketDataStore
            scope.get(), // EventListService
            scope.get(), // MarketUseCase
            scope.get(), // CouponUseCase
            scope.get(), // AppTranslationsManager
            scope.get(), // AppLanguageManager
            scope.get(), // ResourceProvider
            scope.get(), // AmplitudeUtils
            scope.get(), // AppDispatchers
        )
    }
}
