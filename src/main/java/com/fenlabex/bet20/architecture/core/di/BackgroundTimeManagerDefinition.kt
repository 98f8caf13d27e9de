/*
 * Tells Koin how to build a BackgroundTimeManager from AppPrefs and GetBackgroundTimeState, both
 * resolved from the requesting scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManager
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManagerImpl
import com.fenlabex.bet20.architecture.features.home.domain.domainLocal.GetBackgroundTimeState
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The ParametersHolder is never read, so the result depends only on these two scope lookups.
 */
internal val BackgroundTimeManagerDefinition: Scope.(ParametersHolder) -> BackgroundTimeManager = {
    BackgroundTimeManagerImpl(
        appPrefs = get<AppPrefs>(),
        getBackgroundTimeState = get<GetBackgroundTimeState>()
    )
}

internal val backgroundTimeManagerModule = module {
    // factory: each injection gets a new manager, and no instance is shared.
    factory { BackgroundTimeManagerDefinition(this, it) }
}
