/*
 * Koin module giving every requester the same ExchangeUseCase, built once from dependencies that
 * Koin resolves.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain.ExchangeUseCase

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val exchangeUseCaseDefinition = module {
    singleOf(::ExchangeUseCase)
}
