/*
 * Loads stories for a language string and converts the repository's ApiResult into an
 * OperationStatus. On success, mapToDomain turns the payload into a SmallStoryList. On error, only
 * the message is kept. This method never returns Loading.
 */
package com.fenlabex.bet20.architecture.features.stories.domain

import com.fenlabex.bet20.architecture.features.stories.data.StoriesRepository
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.retrofit.ApiResult

internal class LoadStoriesUseCaseImpl(
    private val storiesRepository: StoriesRepository
) : LoadStoriesUseCase {
    override suspend fun execute(
        input: String
    ): OperationStatus<SmallStoryList> {
        return when (val result = storiesRepository.loadStories(input)) {
            is ApiResult.Success -> {
                OperationStatus.Success(result.value.mapToDomain())
            }
            is ApiResult.Error -> {
                OperationStatus.Error(result.message)
            }
        }
    }
}
