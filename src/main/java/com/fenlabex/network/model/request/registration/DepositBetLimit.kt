/*
 * Holds a Long amount together with integer period type and period values.
 */
package com.fenlabex.network.model.request.registration

data class DepositBetLimit(
    val amount: Long,
    val periodType: Int,
    val period: Int,
)
