/*
 * Identifies one sport by its numeric id and name.
 */
package com.fenlabex.bet20.architecture.features.risk_free_bet.model

import java.io.Serializable

data class RiskFreeBetSportRequirement(
    val id: Long,
    val name: String
) : Serializable
