/*
 * Applies a country code to registration state by handing the work to a per-country use case and
 * copying its results back onto the mutable presentation model. The model is both input and
 * output. Its configuration, fields and current required age go in. Its age, bonus, promotion,
 * password, phone, email and nationality flags are then overwritten. Only the recalculated field
 * map is returned.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal

import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel

import java.util.HashMap

class UpdateRegistrationFieldsUseCaseImpl(
    private val updateRegistrationFieldsForCountryUseCase: UpdateRegistrationFieldsForCountryUseCase
) : UpdateRegistrationFieldsUseCase {

    override fun updateRegistrationFields(
        countryCode: String?,
        registrationPresentationModel: RegistrationPresentationModel,
    ): HashMap<String, RegistrationFieldModel> {
        // This call runs before any assignment below, so previousRequiredAge still holds the
        // model's old value, not the new result.
        val result = updateRegistrationFieldsForCountryUseCase.updateRegistrationFieldsForCountry(
            countryCode = countryCode,
            fieldsConfiguration = registrationPresentationModel.registrationConfiguration.fieldsConfiguration,
            fields = registrationPresentationModel.fields,
            allowedCountries = registrationPresentationModel.registrationConfiguration.allowedCountries,
            previousRequiredAge = registrationPresentationModel.requiredAge
        )

        registrationPresentationModel.requiredAge = result.requiredAge
        registrationPresentationModel.bonusesEnabled = result.bonusesEnabled
        registrationPresentationModel.promotionsEnabled = result.promotionsEnabled

        registrationPresentationModel.passwordData.passwordEnabled = result.passwordSectionEnabled
        registrationPresentationModel.phoneData.phoneFieldEnabled = result.phoneFieldEnabled
        registrationPresentationModel.phoneData.smsFieldEnabled = result.smsFieldEnabled
        registrationPresentationModel.emailData.isEmailCodeEnabled = result.emailCodeFieldEnabled
        registrationPresentationModel.emailData.isEmailEnabled = result.emailFieldEnabled

        // Every update turns the nationality switch off, whatever its earlier state. Only its
        // enabled flag comes from the result.
        registrationPresentationModel.nationalitySwitchSelected = false
        registrationPresentationModel.nationalitySwitchEnabled = result.nationalitySwitchEnabled

        return result.fields
    }

}
