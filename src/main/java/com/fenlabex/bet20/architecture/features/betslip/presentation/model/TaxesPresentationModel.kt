/*
 * Sealed set of tax display states for the bet slip, so a when over it can be exhaustive.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.model

sealed class TaxesPresentationModel {
    /**
     * Carries excise tax on the stake plus win tax, every value a preformatted string.
     */
    data class BetAndWinTaxPresentationModel(
        val yourStakeValue: String,
        val exciseTaxPercent: String,
        val exciseTaxValue: String,
        val stakeAfterTaxValue: String,
        val possibleWinValue: String,
        val winTaxPercent: String,
        val winTaxValue: String,
        val possibleWinAfterTax: String
    ): TaxesPresentationModel()

    /**
     * Win tax only, adding a combo boosted win after tax.
     */
    data class WinTaxPresentationModel(
        val possibleWinValue: String,
        val winTaxPercent: String,
        val winTaxValue: String,
        val possibleWinAfterTax: String,
        val possibleWinComboBoostAfterTax: String,
    ): TaxesPresentationModel()

    object NotEnabled: TaxesPresentationModel()
    object Default: TaxesPresentationModel()
    object Hide: TaxesPresentationModel()
}
