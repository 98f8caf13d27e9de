/*
 * Market record with optional specifiers and outcomes; numeric fields default to zero and names to
 * empty strings.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

data class FullEventMarket(
    val id: Long = 0,
    val type: Int = 0,
    val status: Int = 0,
    val specifiers: String? = null,
    val outcomes: List<FullEventOutcome>? = null,
    val groupIndex: Int = 0,
    val groupName: String = "",
    val order: Int = 0,
    val displayName: String = "",
    val subText: String? = null,
)
