/*
 * Holds one page of events read from JSON by Gson, with its page bounds, page size and a shared
 * relations object.
 */
package com.fenlabex.bet20.architecture.features.eventlist.data

import com.google.gson.annotations.SerializedName
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.network.model.response.events.EventStatus

/**
 * The JSON key "items" fills events; timestamp is the current time in milliseconds when the
 * constructor gets no value for it.
 */
data class EventData(
    val page: Int,
    val firstPage: Int,
    val lastPage: Int,
    val limit: Int,
    @SerializedName("items") val events: List<Event>,
    val relations: FullEventRelations,
    val timestamp: Long = System.currentTimeMillis()
) {

    /**
     * sportId and leagueId read either camelCase or snake_case keys; status is the only var field,
     * so it can change after parsing.
     */
    data class Event(
        val id: Long,
        val vendorEventId: String,
        @SerializedName(value = "sportId", alternate = ["sport_id"]) val sportId: Long,
        val sportCategoryId: Long,
        @SerializedName(value = "leagueId", alternate = ["league_id"]) val leagueId: Long,
        val countryCode: String,
        val isTop: Int,
        val isTopLive: Int,
        val order: Int,
        val num: Int,
        var status: EventStatus,
        val competitor1Id: Long,
        val competitor2Id: Long,
        val time: String,
        val liveMatchTracker: String,
        val type: Int,
        @SerializedName("statistic_exists") val statisticExists: Int
    )
}
