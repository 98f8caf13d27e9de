/*
 * Writes and reads PromoBlockers rows; under REPLACE, saving with an id already stored, such as
 * the default 0, overwrites that row, which a later read returns.
 */
package com.fenlabex.database.entities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PromoBlockersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setPromo(preferences: PromoBlockers): Long

    /**
     * Returns null when nothing has been saved yet.
     */
    @Query("SELECT * FROM promoTable WHERE id = :id")
    suspend fun getPromo(id: Long = 0): PromoBlockers?
}
