/*
 * Holds the filter and paging values for an event-list query. Its fields share names with the
 * parameters of EventListService.getEventListCoroutine, and a null field means that filter is not
 * set.
 */
package com.fenlabex.bet20.architecture.features.eventlist.data

/**
 * By default a request asks for up to 100 events, with oddsExists and main set to 1, in English.
 * Every other filter starts as null.
 */
data class EventListRequestData(
    val isTopLiveEq: Int? = null,
    val sportId: Long? = null,
    val limit: Int? = 100,
    val oddsExists: Int? = 1,
    val leagueId: Long? = null,
    val leagueIdList: List<Long>? = null,
    val isTopEq: Int? = null,
    val main: Int? = 1,
    val team1eq: String? = null,
    val team1neq: String? = null,
    val team2eq: String? = null,
    val team2neq: String? = null,
    val eventId: Long? = null,
    val eventIdList: List<Long>? = null,
    val statusIn: List<Int>? = null,
    val timeGreatThan: String? = null,
    val timeGreatThanEq: String? = null,
    val timeLessThan: String? = null,
    val timeLessThanEq: String? = null,
    val relations: List<String>? = null,
    val period: Int? = null,
    val page: Int? = null,
    val lang: String = "en",
    val search:String? = null
)
