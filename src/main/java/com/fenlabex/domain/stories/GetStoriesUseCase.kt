/*
 * Reads the stories entity from the local stories repository and returns it unchanged, so a null
 * result reaches the caller; the input is ignored.
 */
package com.fenlabex.domain.stories

import com.fenlabex.core.domain.UseCase
import com.fenlabex.data.StoriesLocalRepository
import com.fenlabex.database.entities.StoriesEntity

internal class GetStoriesUseCase(
    private val storiesLocalRepository: StoriesLocalRepository,
) : UseCase<Unit, StoriesEntity?> {
    override suspend fun execute(input: Unit): StoriesEntity? = storiesLocalRepository.getStories()
}
