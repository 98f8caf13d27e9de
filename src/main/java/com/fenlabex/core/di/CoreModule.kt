package com.fenlabex.core.di

import com.fenlabex.core.dispatchers.AppDispatchers
import org.koin.dsl.module

/**
 * Definitions of the core module: the dispatchers that use cases, managers and view models get.
 */
val coreModule = module {
    single { AppDispatchers() }
}
