/*
 * Provides the single LiveUseCase, combining the shared LiveRepository with the
 * AppLanguageManager.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.live.data.LiveRepository
import com.fenlabex.bet20.architecture.features.live.domain.LiveUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Both arguments are Koin lookups; LiveRepository comes from liveRepositoryModule.
 */
internal val LiveUseCaseDefinition: Scope.(ParametersHolder) -> LiveUseCase = {
    LiveUseCase(
        liveRepository = get<LiveRepository>(),
        appLanguageManager = get<AppLanguageManager>()
    )
}

internal val liveUseCaseModule = module {
    // single: the use case and the repository it holds live as long as the container.
    single { LiveUseCaseDefinition(this, it) }
}
