/*
 * Immutable value pairing a sport's id, name and optional alias with its event count.
 */
package com.fenlabex.bet20.architecture.features.preMatch.domain.data

data class OutrightSportDataModel(
    val id: Long,
    val name: String,
    val alias: String? = null,
    val countEvents: Int
)
