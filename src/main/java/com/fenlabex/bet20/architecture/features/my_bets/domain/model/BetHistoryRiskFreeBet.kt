/*
 * Holds a risk-free bet's return type and its amount as text.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.model

import com.fenlabex.core.domain.enums.RiskFreeBetReturnType

data class BetHistoryRiskFreeBet(
    val returnType: RiskFreeBetReturnType,
    val returnAmount: String,
)
