/*
 * Builds the database as soon as the provider is constructed, under a fixed file name, with the
 * 11-to-12 migration registered.
 */
package com.fenlabex.database

import android.content.Context
import androidx.room.Room
import com.fenlabex.database.migrations.MIGRATION_11_12

class AppDataBaseProviderImpl(context: Context) : AppDataBaseProvider {
    override val db: AppDataBase = Room.databaseBuilder(
        context,
        AppDataBase::class.java, "com.fenlabex.bet20"
    ).addMigrations(MIGRATION_11_12).build()
}
