/*
 * Holds an odd value with its position within a total count.
 */
package com.fenlabex.core_ui.presentation.components.text

data class ComboBoostFlyingOdd(
    val position: Int,
    val totalCount: Int,
    val odd: Float,
)
