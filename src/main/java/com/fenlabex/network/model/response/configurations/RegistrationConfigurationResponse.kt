/*
 * Carries registration configuration read through Gson. Each string key in forms maps to an
 * ordered list of registration steps, and limitsData may be absent.
 */
package com.fenlabex.network.model.response.configurations

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.common.Country

data class RegistrationConfigurationResponse(
    val countries: List<Country> = mutableListOf(),
    val forms: HashMap<String, List<RegistrationStep>>,
    @SerializedName("mobileFormType")
    val mobileFormType: Int,
    val resendTimers: ResendTimers,
    val limitsData: ConfigForm?
)
