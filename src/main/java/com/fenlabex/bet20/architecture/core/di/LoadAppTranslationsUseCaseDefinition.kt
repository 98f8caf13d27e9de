/*
 * Registers a single shared LoadAppTranslationsUseCase for the container.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.LoadAppTranslationsUseCase
import com.fenlabex.bet20.architecture.features.language.domain.LoadAppTranslationsUseCaseImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val LoadAppTranslationsUseCaseDefinition: Module.() -> KoinDefinition<LoadAppTranslationsUseCase> = {
    single<LoadAppTranslationsUseCase> {
        // translationsRepository is resolved once at first creation; even if its own definition is
        // a factory, this singleton keeps that one instance.
        LoadAppTranslationsUseCaseImpl(
            translationsRepository = get()
        )
    }
}
