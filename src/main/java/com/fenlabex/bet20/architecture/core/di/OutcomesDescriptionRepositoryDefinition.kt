/*
 * Registers a single OutcomesDescriptionRepository whose implementation receives api from the
 * container, and all requests for the interface get that one instance.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.market.data.OutcomesDescriptionRepository
import com.fenlabex.bet20.architecture.features.market.data.OutcomesDescriptionRepositoryImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val OutcomesDescriptionRepositoryDefinition: Module.() -> KoinDefinition<OutcomesDescriptionRepository> = {
    single<OutcomesDescriptionRepository> { OutcomesDescriptionRepositoryImpl(api = get()) }
}
