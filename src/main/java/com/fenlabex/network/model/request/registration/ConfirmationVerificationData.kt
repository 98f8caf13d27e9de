/*
 * Holds a type code, a nullable phone and email, a country code and a locale; Gson writes
 * countryCode under the key "country".
 */
package com.fenlabex.network.model.request.registration

import com.google.gson.annotations.SerializedName

data class ConfirmationVerificationData (
    @SerializedName(value = "type")
    val type: Int,
    @SerializedName(value = "phone")
    val phone: String?,
    @SerializedName(value = "email")
    val email: String?,
    @SerializedName(value = "country")
    val countryCode: String,
    @SerializedName(value = "locale")
    val locale: String,
)
