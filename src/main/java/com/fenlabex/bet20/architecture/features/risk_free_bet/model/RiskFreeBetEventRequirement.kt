/*
 * Describes one event by id, name, league name and sport id.
 */
package com.fenlabex.bet20.architecture.features.risk_free_bet.model

import java.io.Serializable

data class RiskFreeBetEventRequirement(
    val id: Long,
    val name: String,
    val leagueName: String,
    val sportId: Long
) : Serializable
