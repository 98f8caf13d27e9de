/*
 * An outright category for a sport and country; every field has a default, so omitted ids become 0
 * and an omitted name becomes empty.
 */
package com.fenlabex.network.model.response.pre_match

data class OutrightSportCategoriesDataModel(
    val id: Long = 0,
    val sportId: Long = 0,
    val countryId: Long = 0,

    val countryCode: String? = null,
    val flag: String? = null,
    val flagURL: String? = null,
    val name: String = "",
)
