/*
 * Registers one shared LoadAppLanguageUseCase, built on the supported-languages repository.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.LoadAppLanguageUseCase
import com.fenlabex.bet20.architecture.features.language.domain.LoadAppLanguageUseCaseImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val LoadAppLanguageUseCaseDefinition: Module.() -> KoinDefinition<LoadAppLanguageUseCase> = {
    single<LoadAppLanguageUseCase> {
        // supportLanguagesRepository is resolved once, when this singleton is first created, and
        // kept for its lifetime.
        LoadAppLanguageUseCaseImpl(
            supportLanguagesRepository = get()
        )
    }
}
