/*
 * Registers one shared MatchStatusesRepository, implemented by MatchStatusesRepositoryImpl with an
 * api dependency resolved by type from the container.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.market.data.MatchStatusesRepository
import com.fenlabex.bet20.architecture.features.market.data.MatchStatusesRepositoryImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val MatchStatusesRepositoryDefinition: Module.() -> KoinDefinition<MatchStatusesRepository> = {
    single<MatchStatusesRepository> { MatchStatusesRepositoryImpl(api = get()) }
}
