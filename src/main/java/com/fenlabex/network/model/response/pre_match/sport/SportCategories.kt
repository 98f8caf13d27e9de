/*
 * Pairs a category id with its counts of line and live events.
 */
package com.fenlabex.network.model.response.pre_match.sport

data class SportCategories(
    val countEventsLine: Int,
    val countEventsLive: Int,
    val id: Int
)
