/*
 * Binds AppSupportLanguagesRepository to its no-argument implementation as a factory, so each
 * request creates a fresh instance rather than sharing one.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.data.AppSupportLanguagesRepository
import com.fenlabex.bet20.architecture.features.language.data.AppSupportLanguagesRepositoryImpl
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

val AppSupportLanguagesRepositoryDefinition: Module.() -> KoinDefinition<AppSupportLanguagesRepository> = {
    factory<AppSupportLanguagesRepository> { AppSupportLanguagesRepositoryImpl() }
}
