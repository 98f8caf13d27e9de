/*
 * Declares how registration fields and sections are recomputed for a country.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal

import com.fenlabex.bet20.architecture.features.start.registration.data.models.ConfigurationResult
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.network.model.response.common.Country

interface UpdateRegistrationFieldsForCountryUseCase {
    /**
     * Takes the chosen country code, the per-country field id lists, the current field map, the
     * allowed countries and the previous required age.
     */
    fun updateRegistrationFieldsForCountry(
        countryCode: String?,
        fieldsConfiguration: HashMap<String, List<String?>?>,
        fields: HashMap<String, RegistrationFieldModel>,
        allowedCountries: List<Country?>?,
        previousRequiredAge: Int,
    ): ConfigurationResult
}
