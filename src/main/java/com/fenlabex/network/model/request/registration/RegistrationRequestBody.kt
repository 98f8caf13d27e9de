/*
 * Holds the fields of a registration request for Gson to turn into a JSON body. Under Gson's
 * default settings, properties left null are omitted. The non-null defaults (promotion false,
 * gender 0, empty btag and langiso, acceptPolicy true) are always written.
 */
package com.fenlabex.network.model.request.registration

import com.google.gson.annotations.SerializedName

/**
 * limits is the only parameter without a default, so every caller must pass it, even as null;
 * countryCode and langIso go out under the keys country and langiso.
 */
data class RegistrationRequestBody(
    val currency: String? = null,
    val city: String? = null,
    val street: String? = null,
    @SerializedName("country") val countryCode: String? = null,

    val dob: String? = null,
    val email: String? = null,
    val emailCode: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val password: String? = null,

    val prefix: String? = null,
    val phone: String? = null,
    val smsCode: String? = null,

    val postcode: String? = null,

    val bonusType: Int? = null,
    val personalCode: String? = null,
    val provinceId: Int? = null,

    val promotion: Boolean = false,
    val gender: Int? = 0,
    val btag: String = "",
    @SerializedName("langiso") val langIso: String = "",
    val gpsAdId: String? = null,
    val promoCode: String? = null,
    val iban: String? = null,
    val provider: Int? = null,
    val sessionId: String? = null,
    val idToken: String? = null,
    val limits: RequestLimit?,
    val code: String? = null,
    val state: String? = null,
    val acceptPolicy: Boolean = true,
)
