/*
 * Registers LiveRepository as a Koin single built with its no-argument constructor.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.live.data.LiveRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

internal val LiveRepositoryDefinition: Scope.(ParametersHolder) -> LiveRepository = {
    LiveRepository()
}

internal val liveRepositoryModule = module {
    // One instance, so every consumer, including LiveUseCase, gets the same object.
    single { LiveRepositoryDefinition(this, it) }
}
