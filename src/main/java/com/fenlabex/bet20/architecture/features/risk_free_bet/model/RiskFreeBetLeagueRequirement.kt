/*
 * Describes one league by id and name, with an optional image string.
 */
package com.fenlabex.bet20.architecture.features.risk_free_bet.model

import java.io.Serializable

data class RiskFreeBetLeagueRequirement(
    val id: Long,
    val name: String,
    val image: String?
) : Serializable
