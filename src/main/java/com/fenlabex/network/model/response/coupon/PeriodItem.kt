/*
 * Holds the score and match status code for one numbered period of an event.
 */
package com.fenlabex.network.model.response.coupon

data class PeriodItem(
    val type: Any?,
    val number: Int?,
    val team1Score: Int?,
    val team2Score: Int?,
    val matchStatusCode: Int?
)
