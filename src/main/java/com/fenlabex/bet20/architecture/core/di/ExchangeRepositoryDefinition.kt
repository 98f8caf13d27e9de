/*
 * Koin module holding one shared ExchangeRepository, with each constructor parameter filled from
 * another registered definition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.comPointsExchange.data.ExchangeRepository

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val exchangeRepositoryDefinition = module {
    singleOf(::ExchangeRepository)
}
