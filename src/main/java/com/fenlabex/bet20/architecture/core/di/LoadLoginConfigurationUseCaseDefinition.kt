/*
 * Koin module that supplies LoadLoginConfigurationUseCase through its Impl class.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.domain.LoadLoginConfigurationUseCase
import com.fenlabex.bet20.architecture.features.configuration.domain.LoadLoginConfigurationUseCaseImpl

import org.koin.core.module.Module
import org.koin.dsl.module

internal val loadLoginConfigurationUseCaseDefinition: Module = module {
    // This is a factory rather than a single, so each injection builds a new instance, and the
    // three get() calls resolve its constructor arguments by type.
    factory<LoadLoginConfigurationUseCase> { LoadLoginConfigurationUseCaseImpl(get(), get(), get()) }
}
