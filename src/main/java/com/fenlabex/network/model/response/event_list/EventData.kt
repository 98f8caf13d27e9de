/*
 * Holds one page of an event list parsed from JSON with Gson: the paging numbers, the events
 * themselves and the relations they share.
 */
package com.fenlabex.network.model.response.event_list

import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.full_event.FullEventRelations
import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson fills events from the JSON key "items". The other fields are read under their own names.
 */
data class EventData (

	val page : Int,
	val firstPage : Int,
	val lastPage : Int,
	val limit : Int,
	@b_2("items") val events : List<Event>,
	val relations : FullEventRelations,
	val timestamp: Long = System.currentTimeMillis()
) {

	/**
	 * sportId and leagueId also accept the snake_case keys sport_id and league_id. status is the
	 * only var field, so it can be changed after parsing.
	 */
	data class Event (

		val id : Long,
		val vendorEventId : String,
		@b_2(value = "sportId", alternate = ["sport_id"]) val sportId : Long,
		val sportCategoryId : Long,
		@b_2(value = "leagueId", alternate = ["league_id"]) val leagueId : Long,
		val countryCode : String,
		val isTop : Int,
		val isTopLive : Int,
		val order : Int,
		val num : Int,
		var status : EventStatus,
		val competitor1Id : Long,
		val competitor2Id : Long,
		val time : String,
		val liveMatchTracker : String,
		val type : Int,
		@b_2("statistic_exists") val statisticExists : Int,
		@b_2("oddsBooster") val oddsBooster : Boolean?,
	)
}
