/*
 * Groups the sport, league, event and bet requirements into one Serializable value.
 */
package com.fenlabex.bet20.architecture.features.risk_free_bet.model

import java.io.Serializable

/**
 * Each list defaults to empty, so a category left out is an empty list, never null.
 */
data class RiskFreeBetRequirements(
    val sportRequirements: List<RiskFreeBetSportRequirement> = listOf(),
    val leagueRequirements: List<RiskFreeBetLeagueRequirement> = listOf(),
    val eventRequirements: List<RiskFreeBetEventRequirement> = listOf(),
    val betRequirements: List<RiskFreeBetBetRequirement> = listOf(),
):Serializable
