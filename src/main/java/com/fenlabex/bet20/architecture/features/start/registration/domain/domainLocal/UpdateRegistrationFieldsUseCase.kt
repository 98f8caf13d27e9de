/*
 * Declares the contract for recomputing registration fields when a country code, which may be
 * null, is applied to a registration presentation model.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal

import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel

import java.util.HashMap

interface UpdateRegistrationFieldsUseCase {
    fun updateRegistrationFields(
        countryCode: String?,
        registrationPresentationModel: RegistrationPresentationModel,
    ): HashMap<String, RegistrationFieldModel>
}
