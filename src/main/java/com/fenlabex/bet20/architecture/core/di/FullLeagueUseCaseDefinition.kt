/*
 * Koin module that creates FullLeagueUseCase on first request and reuses it afterwards; a missing
 * constructor dependency fails at that first request.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.fullLeague.domain.FullLeagueUseCase

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val fullLeagueUseCaseDefinition: Module = module {
    singleOf(::FullLeagueUseCase)
}
