/*
 * Room migration from schema version 11 to 12 that creates the UserConfigurationEntity table. Room
 * runs it only when it is registered with the database builder and a device upgrades from version
 * 11.
 */
package com.fenlabex.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes a repeat run harmless. The column names, types and NOT NULL flags
        // must match what Room expects at version 12, or its schema check fails after the
        // migration.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS UserConfigurationEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'isRacingEnabled' INTEGER NOT NULL, 'latrobetSessionApiUrl' TEXT NOT NULL, 'companyName' TEXT NOT NULL, 'isBetSharingEnabled' INTEGER NOT NULL, 'responsibleGamingTools' INTEGER NOT NULL, 'isCasinoEnabled' INTEGER NOT NULL, 'oddsFormatTypeId' INTEGER NOT NULL, 'oddsFormatTypeName' TEXT NOT NULL, 'isBroadcastEnabled' INTEGER NOT NULL, 'isTaxEnabled' INTEGER NOT NULL, 'strategyTypeTax' INTEGER NOT NULL, 'winTaxPercent' FLOAT NOT NULL, 'exciseTaxPercent' FLOAT NOT NULL, 'minOddWhenTaxApplied' FLOAT NOT NULL, 'fastAmounts' TEXT NOT NULL)"
        )
    }

}
