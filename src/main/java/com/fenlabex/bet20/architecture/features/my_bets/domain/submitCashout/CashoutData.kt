/*
 * Carries the bet, event and current amount that a cashout submission needs.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout

import com.fenlabex.network.model.response.CurrentAmountData

data class CashoutData(
    val betId: Long,
    val eventId: Long,
    val eventType: Int,
    val currentAmountData: CurrentAmountData,
)
