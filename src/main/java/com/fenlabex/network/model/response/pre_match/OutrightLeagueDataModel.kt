/*
 * Describes one outright league, linked to its sport, category and country by id.
 */
package com.fenlabex.network.model.response.pre_match

/**
 * Only countryCode, flag and flagURL have defaults, so they alone may be omitted when
 * constructing.
 */
data class OutrightLeagueDataModel(
    val id: Long,
    val outrightId: Long,
    val outrightType: Int,
    val name : String,
    val translationSlug : String,
    val sportId: Long,
    val sportCategoryId: Long,
    val countEvents: Int,
    val flagCode: String?,
    val isTop: Int,
    val topLive: Int,
    val order: Int,
    val countryName: String?,
    val countryId: Long,

    val countryCode: String? = null,
    val flag : String? = null,
    val flagURL : String? = null
)
