/*
 * Lists the outcomes of a cashout attempt: the amount changed for a given bet and event, a success
 * flag, or an error message.
 */
package com.fenlabex.bet20.architecture.features.my_bets.data.models

sealed class CashoutResult {
    data class AmountWasChange(
        val betId: Long,
        val eventId: Long,
        val eventType: Int,
        val newAmount: String
    ) : CashoutResult()

    data class Successful(val isSuccessful: Boolean) : CashoutResult()
    data class Error(val message: String) : CashoutResult()
}
