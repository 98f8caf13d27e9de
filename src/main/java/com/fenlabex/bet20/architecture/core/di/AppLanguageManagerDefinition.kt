/*
 * Registers one AppLanguageManager as a single, so every request for the interface receives the
 * same instance.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManagerImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val AppLanguageManagerDefinition: Module.() -> KoinDefinition<AppLanguageManager> = {
    single<AppLanguageManager> {
        // Each get() is resolved by parameter type, and creation fails at runtime if any of the
        // three has no definition.
        AppLanguageManagerImpl(
            loadLanguageUseCase = get(),
            appTranslationsManager = get(),
            settingsUseCase = get()
        )
    }
}
