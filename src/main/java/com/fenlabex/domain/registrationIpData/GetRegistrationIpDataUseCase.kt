/*
 * Returns the stored registration IP data straight from the local repository, and null when
 * nothing is stored. Unlike the promo blockers read, it fills in no defaults.
 */
package com.fenlabex.domain.registrationIpData

import com.fenlabex.core.domain.UseCase
import com.fenlabex.data.UserRegistrationIpDataLocalRepository
import com.fenlabex.database.entities.RegistrationIpData

class GetRegistrationIpDataUseCase(private val userRegistrationIpDataLocalRepository: UserRegistrationIpDataLocalRepository) :
    UseCase<Unit, RegistrationIpData?> {

    override suspend fun execute(input: Unit) =
        userRegistrationIpDataLocalRepository.getRegistrationIpData()
}
