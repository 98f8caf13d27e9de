/*
 * Holds a country's square and rectangle flag strings.
 */
package com.fenlabex.network.model.response.loginConfiguration

data class FlagData(
    val square: String = "",
    val rectangle: String = ""
)
