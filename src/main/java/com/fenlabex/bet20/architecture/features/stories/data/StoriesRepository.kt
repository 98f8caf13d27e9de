/*
 * Data source for stories: loads them for a language as an ApiResult, and confirms a token,
 * returning the raw response.
 */
package com.fenlabex.bet20.architecture.features.stories.data

import com.fenlabex.network.model.response.DefaultApiResponse
import com.fenlabex.network.model.response.stories.StoriesDataModel
import com.fenlabex.network.retrofit.ApiResult

interface StoriesRepository {
    suspend fun loadStories(lang: String): ApiResult<StoriesDataModel>
    suspend fun confirmToken(token: String): DefaultApiResponse
}
