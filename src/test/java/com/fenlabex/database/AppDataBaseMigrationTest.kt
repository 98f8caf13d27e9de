/*
 * Creates a version-11 SQLite file by hand under the app's database name, then opens it through
 * AppDataBaseProviderImpl, so the 11-to-12 migration has to run before the user configuration DAO
 * can be used. A configuration written and read back through the DAO must match what was saved.
 */
package com.fenlabex.database

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataBaseMigrationTest {

    @Test
    fun version11DatabaseOpensThroughMigration11To12AndKeepsTheConfiguration() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The databases directory is created first, so the raw open below has a place to write the
        // file.
        val file = context.getDatabasePath("com.fenlabex.bet20").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `PromoBlockers` (`id` INTEGER NOT NULL, `isBlockedCasino` INTEGER NOT NULL, `isBlockedPromotions` INTEGER NOT NULL, `isBlockedVip` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `RegistrationIpData` (`id` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `countryName` TEXT NOT NULL, `countryPhoneCode` TEXT NOT NULL, `currency` TEXT NOT NULL, `isBlockedCasino` INTEGER NOT NULL, `countryCodeIso3` TEXT NOT NULL, `countryOrProvinceBlocked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `StoriesEntity` (`id` INTEGER NOT NULL, `isStoriesEmpty` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // This sets SQLite's user_version, which marks the hand-made schema as version 11 when
            // the provider opens it.
            old.version = 11
        }

        // The provider gets the same context and database name, so it opens the file built above
        // and not a new one.
        val dao = AppDataBaseProviderImpl(context).db.userConfigurationDao()
        val saved = UserConfigurationEntity(
            isRacingEnabled = true, latrobetSessionApiUrl = "", companyName = "Company",
            isBetSharingEnabled = false, responsibleGamingTools = true, isCasinoEnabled = true,
            oddsFormatTypeId = 1, oddsFormatTypeName = "decimal", isBroadcastEnabled = false,
            isTaxEnabled = false, strategyTypeTax = 0, winTaxPercent = 0f, exciseTaxPercent = 0f,
            minOddWhenTaxApplied = 0f, fastAmounts = hashMapOf("EUR" to listOf(5, 10)),
        )
        dao.setUserConfiguration(saved)

        // The saved entity is compared with its id set to 1, which is the key the stored row is
        // expected to have.
        assertEquals(saved.copy(id = 1), dao.getUserConfiguration())
    }
}
