/*
 * Lists integer login types and login countries, each defaulting to empty lists.
 */
package com.fenlabex.network.model.response.loginConfiguration

data class LoginConfigurationResponse(
    val loginType: List<Int> = emptyList(),
    val countries: List<CountryConfiguration> = emptyList()
)
