/*
 * Implements the user configuration contract by forwarding each suspend call directly to the DAO
 * taken from the database provider.
 */
package com.fenlabex.data

import com.fenlabex.database.AppDataBaseProvider
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal class UserConfigurationLocalRepositoryImpl(private val dataBase: AppDataBaseProvider): UserConfigurationLocalRepository {
    /**
     * The DAO is fetched once at construction, so the provider's db must already be usable when
     * this repository is created.
     */
    private val userConfigurationDao = dataBase.db.userConfigurationDao()

    override suspend fun getUserConfiguration(): UserConfigurationEntity? {
        return userConfigurationDao.getUserConfiguration()
    }

    override suspend fun saveUserConfiguration(userConfiguration: UserConfigurationEntity) {
        userConfigurationDao.setUserConfiguration(userConfiguration)
    }

    override suspend fun deleteUserConfiguration() {
        userConfigurationDao.deleteUserConfiguration()
    }

}
