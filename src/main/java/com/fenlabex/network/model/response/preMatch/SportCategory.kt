/*
 * Sport category data with country, flag, and live and line event counts; every field has a
 * default.
 */
package com.fenlabex.network.model.response.preMatch

data class SportCategory(
    val id: Long = 0,
    val sportId: Long = 0,
    val countryId: Long = 0,
    val countryCode: String? = null,
    val flag: String? = null,
    val flagURL: String? = null,
    val name: String = "",
    val countEventsLive: Int = 0,
    val countEventsLine: Int = 0
)
