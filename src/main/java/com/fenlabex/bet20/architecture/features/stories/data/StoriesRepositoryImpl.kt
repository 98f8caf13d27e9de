/*
 * Implements the stories repository on top of StoriesApi. Story loading runs through
 * handleRequest, which yields an ApiResult, while token confirmation calls the API directly and
 * returns its response unwrapped.
 */
package com.fenlabex.bet20.architecture.features.stories.data

import com.fenlabex.network.api.stories.StoriesApi
import com.fenlabex.network.model.response.DefaultApiResponse
import com.fenlabex.network.model.response.stories.StoriesDataModel
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class StoriesRepositoryImpl(
    private val api: StoriesApi
) : StoriesRepository {
    override suspend fun loadStories(lang: String): ApiResult<StoriesDataModel> = handleRequest {
        api.loadStories(lang)
    }

    /**
     * Called outside handleRequest, so, unlike loadStories, its outcome is not turned into an
     * ApiResult.
     */
    override suspend fun confirmToken(token: String): DefaultApiResponse = api.confirmToken(token)
}
