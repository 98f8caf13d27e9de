package com.fenlabex.database.entities

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PromoBlockersDao {

    /**
     * REPLACE overwrites the existing row with the same id, keeping the table at one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setPromo(preferences: PromoBlockers): Long

    /**
     * Non-null return type, so reading before any insert throws rather than returning null.
     */
    @Query("SELECT * FROM promoTable WHERE id = :id")
    suspend fun getPromo(id: Long = 0): PromoBlockers
}
