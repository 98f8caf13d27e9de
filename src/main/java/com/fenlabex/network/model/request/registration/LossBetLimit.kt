/*
 * Holds a Long amount and an integer period type, like DepositBetLimit but without its period
 * field.
 */
package com.fenlabex.network.model.request.registration

data class LossBetLimit(
    val amount: Long,
    val periodType: Int,
)
