/*
 * Write-side contract that takes registration IP data to store and returns nothing.
 */
package com.fenlabex.domain.registrationIpData

import com.fenlabex.core.domain.UseCase
import com.fenlabex.database.entities.RegistrationIpData

interface SaveRegistrationIpDataUseCase : UseCase<RegistrationIpData, Unit>
