/*
 * Country entry for login configuration; Gson reads JSON key alpha_2 into alpha2 and flagUrl into
 * the optional flagData.
 */
package com.fenlabex.network.model.response.loginConfiguration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountryConfiguration(
    val id: Int,
    val name: String,
    @SerializedName("alpha_2")
    val alpha2: String,
    val dialCode: String,
    @SerializedName("flagUrl")
    val flagData: FlagData? = null
) : Serializable
