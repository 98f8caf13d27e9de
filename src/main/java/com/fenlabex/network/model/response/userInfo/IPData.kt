/*
 * Gson model of an IP address's location, time zone, calling code, currency and blocking flags.
 * @SerializedName maps snake_case JSON keys onto camelCase properties, and internalCountry nests
 * an InternalCountry object.
 */
package com.fenlabex.network.model.response.userInfo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. A
 * key missing from the JSON keeps its empty, false, zero or null default.
 */
data class IPData(
    val ip: String = "",
    val city: String = "",
    val country: String = "",
    @SerializedName("country_code")
    val countryCode: String = "",
    @SerializedName("country_code_iso3")
    val countryCodeIso3: String = "",
    @SerializedName("country_name")
    val countryName: String = "",
    @SerializedName("continent_code")
    val continentCode: String = "",
    @SerializedName("in_eu")
    val inEU: Boolean = false,
    val postal: String = "",
    val latitude: Float = 0.0f,
    val longitude: Float = 0.0f,
    val timezone: String = "",
    @SerializedName("utc_offset")
    val utcOffset: String = "",
    @SerializedName("country_calling_code")
    val countryCallingCode: String = "",
    val currency: String = "",
    @SerializedName("currency_name")
    val currencyName: String = "",
    @SerializedName("internalCountry")
    val internalCountry: InternalCountry? = null,
    val provinceBlocked: Boolean = false
)
