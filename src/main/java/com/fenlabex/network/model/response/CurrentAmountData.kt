package com.fenlabex.network.model.response

/**
 * Wraps a single current amount, a Float that cannot be null.
 */
data class CurrentAmountData(
    val currentAmount: Float
)
