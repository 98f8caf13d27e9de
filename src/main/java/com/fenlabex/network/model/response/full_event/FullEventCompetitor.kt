/*
 * Competitor record whose defaults allow creating one with no arguments.
 */
package com.fenlabex.network.model.response.full_event

data class FullEventCompetitor(
    val id: Long = 0,
    val name: String = "",
    val logo: String? = null,
)
