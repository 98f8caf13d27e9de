/*
 * Mutable holder for the chosen country, province, prefix and currency, plus flags to lock the
 * country and currency fields; as a plain class, it compares by reference.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.registration.Province

class RegistrationData {
    var disableCountryField: Boolean = false
    var disableCurrencyField: Boolean = false
    var registrationStatus: Int = 0

    var country: Country = Country()
    var province: Province = Province()

    var prefix: String = ""
    var currency: String = ""
}
