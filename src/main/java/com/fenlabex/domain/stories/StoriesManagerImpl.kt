/*
 * Implements the stories manager by handing each call to its matching use case; reads pass Unit
 * because the get use case ignores input.
 */
package com.fenlabex.domain.stories

import com.fenlabex.database.entities.StoriesEntity

internal class StoriesManagerImpl(
    private val saveStoriesUseCase: SaveStoriesUseCase,
    private val getStoriesUseCase: GetStoriesUseCase,
) : StoriesManager {
    override suspend fun getStories(): StoriesEntity? = getStoriesUseCase.execute(Unit)
    override suspend fun saveStories(stories: StoriesEntity) = saveStoriesUseCase.execute(stories)
}
