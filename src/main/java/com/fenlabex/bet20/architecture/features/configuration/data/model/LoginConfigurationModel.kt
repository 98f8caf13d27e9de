/*
 * Holds login settings for callers: optional phone data and country id, plus login type codes and
 * countries that default to empty lists.
 */
package com.fenlabex.bet20.architecture.features.configuration.data.model

import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.network.model.response.loginConfiguration.CountryConfiguration

data class LoginConfigurationModel(
    val phoneData: PhoneData? = null,
    val loginTypes: List<Int>? = listOf(),
    val countries: List<CountryConfiguration> = listOf(),
    val countryId: Int? = null,
)
