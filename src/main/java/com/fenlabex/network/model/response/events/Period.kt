/*
 * Describes one period's team scores, number, status code and type, with every field defaulted.
 */
package com.fenlabex.network.model.response.events

data class Period(
    val team1Score: Int = 0,
    val team2Score: Int = 0,
    val number: Int = 0,
    val matchStatusCode: Long = 0L,
    val type: String? = ""
)
