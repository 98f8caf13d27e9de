/*
 * Registers one shared MarketSortingOrderRepository for the container.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.market.data.MarketSortingOrderRepository
import com.fenlabex.bet20.architecture.features.market.data.MarketSortingOrderRepositoryImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val MarketSortingOrderRepositoryDefinition: Module.() -> KoinDefinition<MarketSortingOrderRepository> = {
    single<MarketSortingOrderRepository> {
        // api is resolved by type once, when this singleton is first built, and every later
        // request reuses that instance.
        MarketSortingOrderRepositoryImpl(api = get())
    }
}
