/*
 * Middle link of the stories chain: builds LoadStoriesUseCaseImpl on the StoriesRepository from
 * StoriesRepositoryFactory. LoadStoriesWithAttemptsUseCaseFactory in turn resolves this use case.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepository
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadStoriesUseCaseFactory : (Scope, ParametersHolder) -> LoadStoriesUseCase {
    /**
     * Resolution fails if no StoriesRepository is bound within reach of this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadStoriesUseCase =
        LoadStoriesUseCaseImpl(
            storiesRepository = scope.get<StoriesRepository>()
        )
}
