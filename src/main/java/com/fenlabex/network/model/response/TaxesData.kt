/*
 * Bundles a bet's excise and main tax amounts with its stake and payout after excise tax.
 */
package com.fenlabex.network.model.response

data class TaxesData(
    val betAmountAfterExciseTax: Float,
    val exciseTaxAmount: Float,
    val payoutAmountAfterExciseTax: Float,
    val mainTaxAmount: Float,
    val potentialWinAmount: Float
)
