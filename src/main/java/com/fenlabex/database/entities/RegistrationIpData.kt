/*
 * Caches registration IP lookup results (country identifiers, phone code, currency and blocking
 * flags) as one Room row keyed by id.
 */
package com.fenlabex.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ipDataTable")
data class RegistrationIpData(
    @PrimaryKey val id: Long = 0,
    val countryCode: String,
    val countryName: String,
    val countryPhoneCode: String,
    val currency: String,
    val isBlockedCasino: Boolean,
    val countryCodeIso3: String,
    val countryOrProvinceBlocked: Boolean
)
