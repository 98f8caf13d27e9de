/*
 * Declares a stream of ComboBoostOdd values, a method to offer one, and a signal that the user
 * added an outcome.
 */
package com.fenlabex.bet20.architecture.features.comboboost

import kotlinx.coroutines.flow.Flow

interface ComboBoostOddManager {

    val oddFlow: Flow<ComboBoostOdd>

    fun emitOdd(model: ComboBoostOdd)

    fun userAddedNewOutcome()

    data class ComboBoostOdd(
        val position: Int,
        val totalCount: Int,
        val odd: Float,
    )
}
