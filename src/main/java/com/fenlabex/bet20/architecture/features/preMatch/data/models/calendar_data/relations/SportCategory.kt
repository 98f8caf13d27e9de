/*
 * Category record linked to a sport by sportId; its country and flag fields are nullable.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.calendar_data.relations

data class SportCategory(
    val countryCode: String?,
    val countryId: Int?,
    val flag: String?,
    val flagURL: String?,
    val id: Long,
    val name: String,
    val sportId: Long
)
