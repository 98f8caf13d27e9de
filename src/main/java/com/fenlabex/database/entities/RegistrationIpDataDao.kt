/*
 * Saves and loads RegistrationIpData; under REPLACE, saving with an existing id such as the
 * default 0 overwrites that row, and the returned Long is its row id.
 */
package com.fenlabex.database.entities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RegistrationIpDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setIpData(ipData: RegistrationIpData): Long

    /**
     * Returns null when nothing has been saved yet.
     */
    @Query("SELECT * FROM ipDataTable WHERE id = :id")
    suspend fun getIpData(id: Long = 0): RegistrationIpData?
}
