/*
 * Saves and loads StoriesEntity; under REPLACE, inserting with an id already stored replaces that
 * row, so calls with the default id 0 keep one row.
 */
package com.fenlabex.database.entities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setStories(preferences: StoriesEntity): Long

    /**
     * Returns null when nothing has been saved yet.
     */
    @Query("SELECT * FROM stories_table WHERE id = :id")
    suspend fun getStories(id: Long = 0): StoriesEntity?
}
