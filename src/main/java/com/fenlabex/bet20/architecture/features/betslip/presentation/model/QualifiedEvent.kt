/*
 * Immutable record of one selection's odd, its position and selection limits.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.model

data class QualifiedEvent(
    val oddValue: Float,

    val position: Int,
    val maxPosition: Int,
    val minSelections: Int,
)
