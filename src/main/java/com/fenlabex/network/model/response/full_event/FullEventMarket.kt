/*
 * Holds one event market with its state, grouping, display text and optional outcomes.
 */
package com.fenlabex.network.model.response.full_event

/**
 * Every property has a default, so the class also gets a no-argument constructor.
 */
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
