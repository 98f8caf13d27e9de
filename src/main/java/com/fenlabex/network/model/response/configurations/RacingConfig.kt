/*
 * Racing settings; the JSON key racingEnabled maps to isRacingEnabled, and every field is nullable
 * with a false or empty default.
 */
package com.fenlabex.network.model.response.configurations

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RacingConfig(
    @SerializedName(value = "racingEnabled")
    val isRacingEnabled: Boolean? = false,
    val latrobetSessionApiUrl: String? = "",
    val companyName: String? = "",
)
