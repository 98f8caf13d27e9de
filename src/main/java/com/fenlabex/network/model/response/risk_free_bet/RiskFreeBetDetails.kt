/*
 * Describes the conditions of a risk-free bet. It lists the sport, league and event ids it covers,
 * and wraps each other condition in a RiskFreeBetRule. Those conditions cover odds limits,
 * outcomes, bet types, state, the return and how long the offer is available.
 */
package com.fenlabex.network.model.response.risk_free_bet

import com.fenlabex.core.domain.enums.RiskFreeBetReturnType

data class RiskFreeBetDetails(
    val sportId: List<Long>?,

    val leagueId: List<Long>?,

    val eventId: List<Long>?,

    val matchAll: RiskFreeBetRule<Boolean>?,

    val state: RiskFreeBetRule<HashMap<String, Boolean>>?,

    val betType: RiskFreeBetRule<List<String>>?,

    val minOddsReqS: RiskFreeBetRule<String>?,

    val maxOddsReqS: RiskFreeBetRule<String>?,

    val minOddsReqM: RiskFreeBetRule<String>?,

    val maxOddsReqM: RiskFreeBetRule<String>?,

    val minOutcomes: RiskFreeBetRule<String>?,

    val returnType: RiskFreeBetRule<RiskFreeBetReturnType>?,

    val returnPercentage: RiskFreeBetRule<String>?,

    val availableTill: RiskFreeBetRule<Long>?,

    val otherRules: List<RiskFreeBetRule<String>>,
)
