/*
 * Registration settings: provider and registration type ids, allowed countries (entries may be
 * null), per-key field lists, a limits form and email and phone code timers, all optional.
 */
package com.fenlabex.network.model.response.configurations

import androidx.annotation.Keep
import com.fenlabex.network.model.response.common.Country

@Keep
data class InternalRegistrationConfiguration(
    val providerTypeId : Int? = null,
    val registrationType : Int? = null,
    val allowedCountries : List<Country?> = arrayListOf(),
    val fieldsConfiguration : HashMap<String, List<String?>?> = hashMapOf(),
    val limitsItem: ConfigForm? = null,
    val emailCodeTimer : Int? = null,
    val phoneCodeTimer : Int? = null
)
