/*
 * Provides a new EventListUseCase for every request, combining injection-time parameters with
 * dependencies from the container.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val EventListUseCaseDefinition: Module.() -> KoinDefinition<EventListUseCase> = {
    factory<EventListUseCase> {
        // withSocket comes from it, the parameters the caller passes (for example via
        // parametersOf), so a request without that parameter fails; the other eleven arguments are
        // resolved from the container by type.
        EventListUseCase(
            withSocket = it.get(),
            couponUseCase = get(),
            eventListRepository = get(),
            couponRepository = get(),
            marketUseCase = get(),
            appLanguageManager = get(),
            appTranslationsManager = get(),
            resourceProvider = get(),
            comboBoostManager = get(),
            userAlreadyLoggedInManager = get(),
            socketDataStore = get(),
            eventsRepository = get()
        )
    }
}
