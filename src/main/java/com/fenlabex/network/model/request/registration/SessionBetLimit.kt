/*
 * Holds a session limit as a Long amount paired with an integer period type.
 */
package com.fenlabex.network.model.request.registration

data class SessionBetLimit(
    val amount: Long,
    val periodType: Int
)
