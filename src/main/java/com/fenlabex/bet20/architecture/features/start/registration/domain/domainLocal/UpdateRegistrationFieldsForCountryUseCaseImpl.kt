/*
 * Picks the field id list for the effective country and derives that country's required age. It
 * then switches every field and form section on or off by whether its id is in that list.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal

import com.fenlabex.bet20.architecture.features.start.registration.data.models.ConfigurationResult
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.network.model.response.common.Country

class UpdateRegistrationFieldsForCountryUseCaseImpl: UpdateRegistrationFieldsForCountryUseCase {
    override fun updateRegistrationFieldsForCountry(
        countryCode: String?,
        fieldsConfiguration: HashMap<String, List<String?>?>,
        fields: HashMap<String, RegistrationFieldModel>,
        allowedCountries: List<Country?>?,
        previousRequiredAge: Int,
    ): ConfigurationResult {
        // With a single allowed country its code overrides the given one
        val updatedCountryCode = when {
            // A null alpha2 on that single country yields a null code, which falls to the default
            // list unless a null key exists.
            allowedCountries?.size == 1 -> allowedCountries.first()?.alpha2
            else -> countryCode
        }
        val fieldsToShow = if (fieldsConfiguration.containsKey(updatedCountryCode)) {
            // A country key mapped to null gives an empty list, not the default one.
            ArrayList(fieldsConfiguration[updatedCountryCode] ?: emptyList())
        } else {
            ArrayList(fieldsConfiguration["default"] ?: emptyList())
        }

        // The age comes from the first allowed country whose alpha2 matches; otherwise it is 18,
        // including when allowedCountries is null.
        val requiredAge = allowedCountries?.firstOrNull {
            it?.alpha2 == updatedCountryCode
        }?.requiredAge ?: 18

        // A changed age clears any chosen birth date; for example, previous 18 and new 21 wipes
        // the dob value and text.
        if(requiredAge != previousRequiredAge) {
            fields["dob"]?.dateData = null
            fields["dob"]?.text = null
        }

        // Each field is enabled only when its id appears in the chosen list, so fields not listed
        // are disabled.
        fields.values.forEach { it.enabled = fieldsToShow.contains(it.id) }

        val result = ConfigurationResult(
            fields = fields,
            bonusesEnabled = fieldsToShow.contains("bonusType"),
            promotionsEnabled = fieldsToShow.contains("promotion"),
            phoneFieldEnabled = fieldsToShow.contains("phone"),
            emailFieldEnabled = fieldsToShow.contains("email"),
            emailCodeFieldEnabled = fieldsToShow.contains("emailCode"),
            smsFieldEnabled = fieldsToShow.contains("smsCode"),
            passwordSectionEnabled = fieldsToShow.contains("password"),
            nationalitySwitchEnabled = fieldsToShow.contains("estonianPersonalCode"),
            requiredAge = requiredAge
        )
        return result
    }
}
