/*
 * Implements the registration IP data facade by passing reads and writes to the two use cases,
 * which call the local repository. This class adds no caching or checks, so nulls and exceptions
 * pass straight through.
 */
package com.fenlabex.domain.registrationIpData

import com.fenlabex.database.entities.RegistrationIpData

class RegistrationIpDataManagerImpl(
    private val saveRegistrationIpDataUseCase: SaveRegistrationIpDataUseCase,
    private val getRegistrationIpDataUseCase: GetRegistrationIpDataUseCase
) : RegistrationIpDataManager {

    override suspend fun getRegistrationIpData() = getRegistrationIpDataUseCase.execute(Unit)

    override suspend fun saveRegistrationIpData(registrationIpData: RegistrationIpData) {
        saveRegistrationIpDataUseCase.execute(registrationIpData)
    }

}
