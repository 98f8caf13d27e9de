/*
 * Defines the Room table for the user configuration, one column per field: feature switches, tax
 * settings, odds format and the fast amounts map.
 */
package com.fenlabex.database.entities.userConfiguration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Because id defaults to 0 and is not generated, entities built without an id share one key, so
 * the DAO's replacing insert keeps a single row. The class-level converter stores fastAmounts as a
 * JSON string column and reads it back, since Room cannot store a map directly.
 */
@Entity(tableName = "user_configuration")
@TypeConverters(HashMapTypeConverter::class)
data class UserConfigurationEntity(
    @PrimaryKey(autoGenerate = false) val id: Long = 0,
    @ColumnInfo("is_racing_enabled") val isRacingEnabled: Boolean,
    @ColumnInfo("latrobet_session_api_url") val latrobetSessionApiUrl: String,
    @ColumnInfo("company_name") val companyName: String,
    @ColumnInfo("is_bet_sharing_enabled") val isBetSharingEnabled: Boolean,
    @ColumnInfo("responsible_gaming_tools") val responsibleGamingTools: Boolean,
    @ColumnInfo("is_casino_enabled") val isCasinoEnabled: Boolean,
    @ColumnInfo("odds_format_type_id") val oddsFormatTypeId: Int,
    @ColumnInfo("odds_format_type_name") val oddsFormatTypeName: String,
    @ColumnInfo("is_broadcast_enabled") val isBroadcastEnabled: Boolean,
    @ColumnInfo("is_tax_enabled") val isTaxEnabled: Boolean,
    @ColumnInfo("strategy_type_tax") val strategyTypeTax: Int,
    @ColumnInfo("win_tax_percent") val winTaxPercent: Float,
    @ColumnInfo("excise_tax_percent") val exciseTaxPercent: Float,
    @ColumnInfo("min_odd_when_tax_applied") val minOddWhenTaxApplied: Float,
    @ColumnInfo("fast_amounts") val fastAmounts: HashMap<String, List<Int>>,
)
