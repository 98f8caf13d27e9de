/*
 * Facade contract for registration IP data: a read may return null, but a save needs a non-null
 * record.
 */
package com.fenlabex.domain.registrationIpData

import com.fenlabex.database.entities.RegistrationIpData

interface RegistrationIpDataManager {
    suspend fun getRegistrationIpData(): RegistrationIpData?
    suspend fun saveRegistrationIpData(registrationIpData: RegistrationIpData)
}
