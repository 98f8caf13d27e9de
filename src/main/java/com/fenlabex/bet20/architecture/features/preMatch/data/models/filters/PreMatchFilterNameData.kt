/*
 * Required string id plus optional resId and calendarKey; showFire and showCup default to false.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.filters

data class PreMatchFilterNameData(
    val id: String,
    val resId: Int? = null,
    val calendarKey: String? = null,
    val showFire: Boolean = false,
    val showCup: Boolean = false
)
