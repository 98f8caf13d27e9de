/*
 * Holds an account's new balance figures: amount, casino and sports bonuses, and withdrawable sum.
 */
package com.fenlabex.socket.domain.model.payload

data class AccountBalanceChangedPayload(
    val accountId: Long,
    val amount: Float,
    val casinoBonusAmount: Long,
    val sportsBonusSum: Long,
    val availableForWithdrawal: Float
)
