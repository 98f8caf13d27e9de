/*
 * Pairs a match status id with its name, and both have defaults.
 */
package com.fenlabex.network.model.response.market

data class MatchStatus(
    val id: Long = 0,
    val name: String = ""
)
