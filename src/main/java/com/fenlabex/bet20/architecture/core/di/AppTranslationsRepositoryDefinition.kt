/*
 * Binds AppTranslationsRepository to a new AppTranslationsRepositoryImpl per request, and the
 * implementation takes no constructor dependencies from the container.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.data.AppTranslationsRepository
import com.fenlabex.bet20.architecture.features.language.data.AppTranslationsRepositoryImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val AppTranslationsRepositoryDefinition: Module.() -> KoinDefinition<AppTranslationsRepository> = {
    factory<AppTranslationsRepository> { AppTranslationsRepositoryImpl() }
}
