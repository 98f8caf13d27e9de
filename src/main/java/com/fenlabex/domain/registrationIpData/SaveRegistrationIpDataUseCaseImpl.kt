/*
 * Saves the given registration IP data by passing it unchanged to the local repository. Nothing is
 * caught here, so a failed write reaches the caller.
 */
package com.fenlabex.domain.registrationIpData

import com.fenlabex.data.UserRegistrationIpDataLocalRepository
import com.fenlabex.database.entities.RegistrationIpData

class SaveRegistrationIpDataUseCaseImpl(private val userRegistrationIpDataLocalRepository: UserRegistrationIpDataLocalRepository) :
    SaveRegistrationIpDataUseCase {

    override suspend fun execute(input: RegistrationIpData) {
        userRegistrationIpDataLocalRepository.saveRegistrationIpData(input)
    }

}
