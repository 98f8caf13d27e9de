/*
 * Groups counts of corners and each card kind, each a nullable home/away pair.
 */
package com.fenlabex.network.model.response.events

data class StatisticData(
    val corners: MatchStatisticData?,
    val greenCards: MatchStatisticData?,
    val redCards: MatchStatisticData?,
    val yellowCards: MatchStatisticData?,
    val yellowRedCards: MatchStatisticData?
)
