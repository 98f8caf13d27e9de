/*
 * Koin module, typed explicitly as Module, that keeps one FullLeagueRepository whose constructor
 * arguments Koin supplies by type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.fullLeague.data.FullLeagueRepository

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val fullLeagueRepositoryDefinition: Module = module {
    singleOf(::FullLeagueRepository)
}
