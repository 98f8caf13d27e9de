/*
 * Provides FullStoryUseCase, fed by the StoriesRepository resolved from Koin.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepository
import com.fenlabex.bet20.architecture.features.stories.domain.FullStoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The constructor parameter is named fullStoryRepository, but it receives a StoriesRepository.
 */
internal val FullStoryUseCaseDefinition: Scope.(ParametersHolder) -> FullStoryUseCase = {
    FullStoryUseCase(
        fullStoryRepository = get<StoriesRepository>()
    )
}

internal val fullStoryUseCaseModule = module {
    // single: one shared use case per container.
    single { FullStoryUseCaseDefinition(this, it) }
}
