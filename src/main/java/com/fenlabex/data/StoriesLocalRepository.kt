/*
 * Wraps the stories DAO of the given database, so callers can load the stored stories entity (null
 * when absent) or save one.
 */
package com.fenlabex.data

import com.fenlabex.database.AppDataBaseProvider
import com.fenlabex.database.entities.StoriesEntity

internal class StoriesLocalRepository(private val dataBase: AppDataBaseProvider) {
    private val promoDao = dataBase.db.storiesDao()

    suspend fun getStories(): StoriesEntity? {
        return promoDao.getStories()
    }

    suspend fun saveStories(stories: StoriesEntity) {
        promoDao.setStories(stories)
    }

}
