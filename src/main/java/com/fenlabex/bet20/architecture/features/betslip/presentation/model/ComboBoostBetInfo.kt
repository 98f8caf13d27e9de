/*
 * Immutable holder of combo boost amounts, minimum odd and selection count limits.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.model

data class ComboBoostBetInfo(
    val comboBoostAmount: Int,
    val positionBoostAmount: Int,
    val maxComboBoostAmount: Int,
    val comboBoostMinOdd: Float,
    val minSelections: Int,
    val maxSelections: Int
)
