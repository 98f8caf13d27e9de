/*
 * Closed set of modes: five singleton objects plus Today and Calendar, each holding a Date.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.filters

import java.io.Serializable
import java.util.Date

/**
 * Sealed, so an exhaustive when over modes needs all seven subclasses listed.
 */
sealed class PreMatchMode : Serializable {
    object All : PreMatchMode()
    object Live : PreMatchMode()
    data class Today(
        val mode: TodayPreMatchMode,
        val date: Date
    ) : PreMatchMode()
    object TopEvents : PreMatchMode()
    data class Calendar(val date: Date) : PreMatchMode()
    object TopLeagues : PreMatchMode()
    object Outright : PreMatchMode()
}
