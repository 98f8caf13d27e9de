/*
 * Competitor record whose defaults give a zero id, an empty name and no logo.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

data class FullEventCompetitor(
    val id: Long = 0,
    val name: String = "",
    val logo: String? = null,
)
