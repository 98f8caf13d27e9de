/*
 * Holds the possible win before tax, the tax itself, and the win after tax.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.utils

internal class TaxesTypeWinDto(
    val possibleWinWithoutPayTax: Float,
    val winTax: Float,
    val possibleWinAfterTax: Float
)
