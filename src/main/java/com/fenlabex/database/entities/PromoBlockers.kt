/*
 * Stores the casino, promotions and VIP blocking flags as one Room row keyed by id.
 */
package com.fenlabex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "promoTable")
data class PromoBlockers(
    @PrimaryKey val id: Long = 0,
    val isBlockedCasino: Boolean,
    val isBlockedPromotions: Boolean,
    val isBlockedVip: Boolean
)
