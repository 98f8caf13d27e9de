/*
 * Saves, clears and reads the stored user configuration through Room; saving replaces the row with
 * the same key instead of failing.
 */
package com.fenlabex.database.entities.userConfiguration

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserConfigurationDao {
    /**
     * With the entity's default id of 0, each save overwrites the earlier row rather than adding
     * another.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setUserConfiguration(preferences: UserConfigurationEntity): Long

    @Query("DELETE FROM user_configuration")
    suspend fun deleteUserConfiguration()

    /**
     * Returns null when nothing has been saved yet.
     */
    @Query("SELECT * FROM user_configuration")
    suspend fun getUserConfiguration(): UserConfigurationEntity?
}
