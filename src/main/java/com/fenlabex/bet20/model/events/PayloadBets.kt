/*
 * Carries one bet as nullable values, with its selections nested as bet items; data classes give
 * value equality and copy().
 */
package com.fenlabex.bet20.model.events

data class PayloadBets(
    val id: Int?,
    val amount: Int?,
    val status: Int?,
    val freebetId: String?,
    val freebetType: String?,
    val rejectCode: String?,
    val betItems: ArrayList<PayloadBetItem>?,
    val alternativeStake: String?,
    val isSingle: Boolean?
) {
    /**
     * Only specifiers is non-null, so every bet item must be built with it.
     */
    data class PayloadBetItem(
        val eventId: Int?,
        val eventType: Int?,
        val marketId: Int?,
        val outcomeId: Int?,
        val outcomeType: Int?,
        val specifiers: String,
        val odds: Double?,
        val status: Int?
    )
}
