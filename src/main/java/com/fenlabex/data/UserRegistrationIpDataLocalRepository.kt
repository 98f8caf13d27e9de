/*
 * Reads and saves registration IP data by delegating to the DAO taken from the database provider.
 * A read can return null.
 */
package com.fenlabex.data

import com.fenlabex.database.AppDataBaseProvider
import com.fenlabex.database.entities.RegistrationIpData

class UserRegistrationIpDataLocalRepository(private val dataBase: AppDataBaseProvider) {
    /**
     * The DAO is resolved at construction, so the database must be available before this
     * repository is built.
     */
    private val registrationIpDataDao = dataBase.db.registrationIpDataDao()

    suspend fun getRegistrationIpData(): RegistrationIpData? {
        return registrationIpDataDao.getIpData()
    }

    suspend fun saveRegistrationIpData(registrationIpData: RegistrationIpData) {
        registrationIpDataDao.setIpData(registrationIpData)
    }

}
