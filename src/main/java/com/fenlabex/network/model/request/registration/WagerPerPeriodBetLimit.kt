/*
 * Holds a wager limit as a Long amount plus an integer period type.
 */
package com.fenlabex.network.model.request.registration

data class WagerPerPeriodBetLimit(
    val amount: Long,
    val periodType: Int
)
