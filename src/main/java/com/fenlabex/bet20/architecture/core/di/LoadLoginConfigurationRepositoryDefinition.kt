/*
 * Koin module binding LoadLoginConfigurationRepository to one shared
 * LoadLoginConfigurationRepositoryImpl.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.data.LoadLoginConfigurationRepository
import com.fenlabex.bet20.architecture.features.configuration.data.LoadLoginConfigurationRepositoryImpl

import org.koin.core.module.Module
import org.koin.dsl.module

internal val loadLoginConfigurationRepositoryDefinition: Module = module {
    // Only the interface type is registered, so callers must ask for
    // LoadLoginConfigurationRepository; get() resolves the impl's one argument.
    single<LoadLoginConfigurationRepository> { LoadLoginConfigurationRepositoryImpl(get()) }
}
