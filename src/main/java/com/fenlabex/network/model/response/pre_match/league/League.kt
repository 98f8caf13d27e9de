/*
 * Holds a league's id and its counts of line and live events, with equality and hashing over all
 * three fields, so a league with a null id is compared by its counts alone.
 */
package com.fenlabex.network.model.response.pre_match.league

data class League(
    val id: Long?,
    val countEventsLine: Int,
    val countEventsLive: Int
) {

    override fun toString(): String {
        return "League(id=$id, countEventsLine=$countEventsLine, countEventsLive=$countEventsLive)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is League) return false

        if (id != other.id) return false
        if (countEventsLine != other.countEventsLine) return false
        if (countEventsLive != other.countEventsLive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + countEventsLine
        result = 31 * result + countEventsLive
        return result
    }
}
