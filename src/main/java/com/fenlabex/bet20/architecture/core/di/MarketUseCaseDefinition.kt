/*
 * Registers one shared MarketUseCase, built from the language manager and five market-related
 * repositories.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val MarketUseCaseDefinition: Module.() -> KoinDefinition<MarketUseCase> = {
    single<MarketUseCase> {
        // It is registered under its own class type, not an interface; all six arguments are
        // resolved when the first request builds it, and later requests receive that same
        // instance.
        MarketUseCase(
            appLanguageManager = get(),
            marketDescriptionRepository = get(),
            marketGroupSortingRepository = get(),
            marketSortingOrderRepository = get(),
            matchStatusesRepository = get(),
            outcomesDescriptionRepository = get()
        )
    }
}
