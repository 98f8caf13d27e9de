package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.stories.StoriesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Resolves the Platform-qualified dependency and passes it to createStoriesApi.
 */
private val StoriesApiDefinition: Scope.(ParametersHolder) -> StoriesApi = {
    createStoriesApi(get(named(BaseUrlType.Platform)))
}
