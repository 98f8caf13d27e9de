/*
 * Declares suspending read and write operations for the stored stories entity, where a read may
 * yield null.
 */
package com.fenlabex.domain.stories

import com.fenlabex.database.entities.StoriesEntity

internal interface StoriesManager {
    suspend fun getStories(): StoriesEntity?
    suspend fun saveStories(stories: StoriesEntity)
}
