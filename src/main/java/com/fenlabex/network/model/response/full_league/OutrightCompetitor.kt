/*
 * Immutable competitor entry made of a numeric id and a non-null display name.
 */
package com.fenlabex.network.model.response.full_league

data class OutrightCompetitor(
    val id: Long,
    val name: String,
)
