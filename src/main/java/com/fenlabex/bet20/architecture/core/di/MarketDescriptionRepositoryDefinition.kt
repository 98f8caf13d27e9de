/*
 * Registers one shared MarketDescriptionRepository whose implementation takes an api dependency,
 * resolved by type when the repository is first requested.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.market.data.MarketDescriptionRepository
import com.fenlabex.bet20.architecture.features.market.data.MarketDescriptionRepositoryImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val MarketDescriptionRepositoryDefinition: Module.() -> KoinDefinition<MarketDescriptionRepository> = {
    single<MarketDescriptionRepository> { MarketDescriptionRepositoryImpl(api = get()) }
}
