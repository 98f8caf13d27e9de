/*
 * Builds the full event use case from six resolved services: resources, the event list repository,
 * the market use case, the language and translations managers, and the socket data store.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.fullEvent.domain.FullEventUseCase
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import org.koin.core.definition.Definition

/**
 * A function rather than a val, so each call returns a new definition lambda; the get calls run
 * only when Koin invokes it, and their order must match the constructor's positional parameters.
 */
fun FullEventUseCaseDefinition(): Definition<FullEventUseCase> {
    return {
        FullEventUseCase(
            get<ResourceProvider>(),
            get<EventListRepository>(),
            get<MarketUseCase>(),
            get<AppLanguageManager>(),
            get<AppTranslationsManager>(),
            get<SocketDataStore>()
        )
    }
}
