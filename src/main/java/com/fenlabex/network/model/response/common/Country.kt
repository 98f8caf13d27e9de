/*
 * Country record with codes, dial code, id, required age and optional flag.
 */
package com.fenlabex.network.model.response.common

import com.google.gson.annotations.SerializedName

data class Country(
    val name: String,
    val code: String,
    val dialCode: String,
    val id: Long,
    @SerializedName("alpha_2")
    val alpha2: String,
    val requiredAge: Int = 18,
    val flagUrl: FlagUrl?
) {
    /**
     * Gson calls this no-arg constructor, so absent JSON fields keep these defaults.
     */
    constructor() : this("", "", "", 0L, "", 18, null)
}
