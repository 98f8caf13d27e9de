/*
 * Groups registration settings: countries, lists of forms by string key, a mobile form type, flag
 * URL data and resend timers.
 */
package com.fenlabex.network.model.response.configurations

import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.common.FlagUrl

import java.util.HashMap

/**
 * Only countries has a default, an empty list.
 */
data class ConfigRegistrationChild(
    val countries: List<Country> = mutableListOf(),
    val forms: HashMap<String, List<ConfigForm>>,
    val mobileFormType: Int,
    val flagUrl : FlagUrl,
    val resendTimers : ResendTimers
)
