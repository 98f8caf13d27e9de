/*
 * Bottom of the stories chain: builds StoriesRepositoryImpl over the StoriesApi binding.
 * LoadStoriesUseCaseFactory resolves this repository.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepository
import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepositoryImpl
import com.fenlabex.network.api.stories.StoriesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoriesRepositoryFactory : (Scope, ParametersHolder) -> StoriesRepository {
    /**
     * Fails at resolution time if StoriesApi is not bound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoriesRepository =
        StoriesRepositoryImpl(
            api = scope.get<StoriesApi>()
        )
}
