/*
 * Holds one outright selection; odds and specifiers may be null, and diff is its only mutable
 * field.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.domain

import com.fenlabex.core.domain.enums.OutcomeType

data class OutrightBetDomainModel(
    val id: Long,
    val name: String,
    val type: OutcomeType,
    val marketSpecifiers: String? = null,
    val odds: Float?,
    var diff: Boolean?,
    val active: Int,
)
