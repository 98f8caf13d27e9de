/*
 * Registers a single MarketGroupSortingRepositoryImpl under its interface type, with its api
 * argument resolved from the container on first creation.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.market.data.MarketGroupSortingRepository
import com.fenlabex.bet20.architecture.features.market.data.MarketGroupSortingRepositoryImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val MarketGroupSortingRepositoryDefinition: Module.() -> KoinDefinition<MarketGroupSortingRepository> = {
    single<MarketGroupSortingRepository> { MarketGroupSortingRepositoryImpl(api = get()) }
}
