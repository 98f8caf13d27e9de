/*
 * Wraps LoadStoriesUseCase in its with-attempts variant, which is the form of the stories loader
 * that LobbyLoaderManagerFactory requests. The chain runs from StoriesApi to StoriesRepository to
 * LoadStoriesUseCase and ends at this wrapper.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesWithAttemptsUseCase
import com.fenlabex.bet20.architecture.features.stories.domain.LoadStoriesWithAttemptsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadStoriesWithAttemptsUseCaseFactory : (Scope, ParametersHolder) -> LoadStoriesWithAttemptsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadStoriesWithAttemptsUseCase =
        LoadStoriesWithAttemptsUseCaseImpl(
            loadStoriesUseCase = scope.get<LoadStoriesUseCase>()
        )
}
