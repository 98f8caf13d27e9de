/*
 * Declares the Room database that owns the stories, promo-blocker, registration IP data and user
 * configuration tables, and hands out one DAO per table.
 */
package com.fenlabex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenlabex.database.entities.PromoBlockers
import com.fenlabex.database.entities.PromoBlockersDao
import com.fenlabex.database.entities.RegistrationIpData
import com.fenlabex.database.entities.RegistrationIpDataDao
import com.fenlabex.database.entities.StoriesDao
import com.fenlabex.database.entities.StoriesEntity
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity
import com.fenlabex.database.entities.userConfiguration.UserConfigurationDao

/**
 * Raising the version past 12 needs a matching migration registered in AppDataBaseProviderImpl, or
 * Room cannot upgrade an existing on-device database when it opens it.
 */
@Database(
    entities = [
        StoriesEntity::class,
        PromoBlockers::class,
        RegistrationIpData::class,
        UserConfigurationEntity::class,
    ],
    version = 12,
    exportSchema = false
)
/**
 * Room generates this subclass and the body of each DAO getter at build time.
 */
abstract class AppDataBase: RoomDatabase() {
    abstract fun storiesDao(): StoriesDao
    abstract fun promoDao(): PromoBlockersDao
    abstract fun registrationIpDataDao(): RegistrationIpDataDao
    abstract fun userConfigurationDao(): UserConfigurationDao
}
