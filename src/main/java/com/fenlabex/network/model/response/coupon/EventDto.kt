/*
 * Holds one event as Gson reads it from a coupon response. JSON keys match the property names,
 * except where SerializedName renames a field.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.events.EventStatus

/**
 * The JSON key "id" fills eventId and "ts" fills timestamp. Because description is typed
 * List<Any>, its elements have no concrete type after parsing.
 */
data class EventDto(
    @SerializedName("id")
    val eventId: Long,
    val sbEventId: Int,
    val vendorEventId: String?,
    val sportId: Long,
    val sportCategoryId: Int,
    val leagueId: Long,
    val countryCode: String,
    val isTop: Int,
    val isTopLive: Int,
    val order: Int,
    val num: Int,
    val status: EventStatus,
    val team1: String?  =null,
    val team2: String?  =null,
    val competitor1Id: Int?,
    val competitor2Id: Int?,
    val time: String,
    val description: List<Any>? = null,
    val translationSlug: String,
    @SerializedName("ts")
    val timestamp: Long
)
