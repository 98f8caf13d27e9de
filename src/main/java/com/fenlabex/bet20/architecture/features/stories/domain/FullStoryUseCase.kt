/*
 * Forwards token confirmation for a full story to the stories repository and returns the raw
 * response.
 */
package com.fenlabex.bet20.architecture.features.stories.domain

import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepository
import com.fenlabex.network.model.response.DefaultApiResponse

internal class FullStoryUseCase(
    private val fullStoryRepository: StoriesRepository
) {
    suspend fun confirmToken(token: String): DefaultApiResponse = fullStoryRepository.confirmToken(token)
}
