/*
 * Tells whether a market id is a total or a handicap, checked per sport when a sport id is given
 * and otherwise against the main market sets.
 */
package com.fenlabex.bet20.architecture.features.market.marketUtils

fun isTotal(id: Long, kindOfSportId: Long? = null): Boolean {
    return kindOfSportId?.let {
        val market = mappedBySport(it)

        // When the sport sets a single id, only that id matches and the list is skipped; a missing
        // list gives false.
        market.total?.let { total ->
            return@isTotal id == total
        } ?: run {
            return@isTotal market.totals?.contains(id) ?: false
        }
    } ?: run {
        return@isTotal mainTotalMarkets.contains(id)
    }
}

fun isHandicap(id: Long, kindOfSportId: Long? = null): Boolean {
    return kindOfSportId?.let {
        val market = mappedBySport(it)

        market.handicap?.let { handicap ->
            return@isHandicap id == handicap
        } ?: run {
            return@isHandicap market.handicaps?.contains(id) ?: false
        }
    } ?: run {
        return@isHandicap mainHandicapMarkets.contains(id)
    }
}
