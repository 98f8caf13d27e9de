/*
 * Registers one shared AppTranslationsManager per Koin container, created on first request.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManagerImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val AppTranslationsManagerDefinition: Module.() -> KoinDefinition<AppTranslationsManager> = {
    single<AppTranslationsManager> {
        // loadAppTranslationsUseCase is looked up by type, so a LoadAppTranslationsUseCase
        // definition must be present in the loaded modules.
        AppTranslationsManagerImpl(
            loadAppTranslationsUseCase = get()
        )
    }
}
