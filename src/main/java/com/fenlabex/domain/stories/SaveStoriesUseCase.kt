/*
 * Writes the given stories entity to the local stories repository and returns nothing, so any
 * failure comes from the repository call.
 */
package com.fenlabex.domain.stories

import com.fenlabex.core.domain.UseCase
import com.fenlabex.data.StoriesLocalRepository
import com.fenlabex.database.entities.StoriesEntity

internal class SaveStoriesUseCase(
    private val storiesLocalRepository: StoriesLocalRepository,
) : UseCase<StoriesEntity, Unit> {
    override suspend fun execute(input: StoriesEntity) {
        storiesLocalRepository.saveStories(input)
    }
}
