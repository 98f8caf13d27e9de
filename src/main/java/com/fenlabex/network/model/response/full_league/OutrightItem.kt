/*
 * Outright entry carrying sport, category and league ids; name and both date strings may be null.
 */
package com.fenlabex.network.model.response.full_league

data class OutrightItem(
    val id: Long,
    val type: Int,
    val sportId: Long,
    val sportCategoryId: Int,
    val leagueId: Long,
    val name: String?,
    val startDate: String?,
    val endDate: String?,
)
