/*
 * Koin module binding LoginConfigurationManager to a single LoginConfigurationManagerImpl.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManagerImpl

import org.koin.core.module.Module
import org.koin.dsl.module

internal val loginConfigurationManagerDefinition: Module = module {
    // Only the interface type is registered; get() fills the one constructor argument from another
    // definition.
    single<LoginConfigurationManager> { LoginConfigurationManagerImpl(get()) }
}
