/*
 * Enumerates event states, each carrying an integer id; ids are not in declaration order, e.g.
 * PRE_MATCH_AZ is 8.
 */
package com.fenlabex.network.model.response.events

enum class EventStatus(val id: Int) {
    UNDEFINED(-1),
    LINE(0),
    STOPPED(1),
    ONLINE(2),
    DEAD(3),
    ENDED(4),
    CLOSED(5),
    CANCELLED(6),
    LINE_ONLINE(100),
    PRE_MATCH_AZ(8),
    FOR_SPORT_LEAGUE(101)
    ;

    /**
     * Built once from all entries keyed by id, so get returns null for an unlisted id such as 7.
     */
    object IdMap : Map<Int, EventStatus> by (EventStatus.entries.associateBy { it.id })
}
