/*
 * Turns bet slip input (selected outcome, outcome list, typed stake, optional bonus stake and tax
 * config) into a CheckingStake that carries the possible-win text, a tax breakdown model and a
 * menu message state. calculateBet picks one of three paths: neutral with no stake entered, bonus
 * stake, or normal stake. Each path takes the win from the single odd, or from the product built
 * by oddMultiple for multi bets, and gets its tax model from the ConfigTax extensions. Those
 * extensions check enabled first, then the minimum odd, then the strategy type. multipleStatus
 * stands apart and compares combined coefficients; no function keeps state between calls.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.utils

import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.CheckingStake
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.TaxesPresentationModel
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.response.configurations.ConfigTax
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Values of ConfigTax.strategyType: BET takes excise tax out of the stake and also taxes the win,
 * WIN taxes only the win.
 */
const val STRATEGY_TYPE_BET = 1
const val STRATEGY_TYPE_WIN = 2

fun calculateBet(
    value: OutcomePresentationModel?,
    outcomeList: List<OutcomePresentationModel>?,
    currentAmount: String?,
    isMultiBet: Boolean,
    comboBoostX: Float,
    bonusStake: BetUseCase.Stakes.BonusStake?,
    configTaxes: ConfigTax?,
    userCurrencyCode: String,
    balanceWithBonusBalance: Float
): CheckingStake {
    // Null when no outcome is selected; the bonus and normal paths then produce no possible win.
    val odds = value?.odd?.newOdds
    // Truncates to cents before the zero check, so "0.001" becomes 0 and counts as no stake
    // entered.
    val amountBigDecimal: BigDecimal? = currentAmount?.toBigDecimalOrNull()?.setScale(2, RoundingMode.DOWN)?.stripTrailingZeros()

    // Neutral case: no bonus, stake null, blank, "." or zero after truncation, and some odds or
    // list exist. With no odds and no list, control falls through to calculateNormalStake, which
    // yields NO_DEPOSIT_ERROR.
    val stake: CheckingStake = if (
        bonusStake == null
        && (currentAmount == null || amountBigDecimal?.toFloat() == 0f || currentAmount == "" || currentAmount == ".")
        && (odds != null || outcomeList != null)
    ) {
        // Taxes are still computed so the tax block can show with a zero stake; "." and "" parse
        // to null and fall back to 0.
        val taxesCalculate = configTaxes?.calculateNormalTaxes(
            possibleWinWithPayTax = null,
            comboBoostX = comboBoostX,
            currentAmount = currentAmount?.toFloatOrNull() ?: 0f,
            odds = odds ?: 0f,
            userCurrencyCode = userCurrencyCode
        ) ?: TaxesPresentationModel.NotEnabled
        CheckingStake(
            taxesCalculate = taxesCalculate,
            menuMessageState = CheckingStake.MenuMessageState.NEUTRAL_MESSAGE
        )
    } else {
        if (bonusStake == null) {
            calculateNormalStake(
                odds,
                amountBigDecimal,
                isMultiBet,
                comboBoostX,
                outcomeList,
                currentAmount,
                configTaxes,
                userCurrencyCode,
                balanceWithBonusBalance
            )
        } else {
            calculateBonusStake(
                odds,
                isMultiBet,
                outcomeList,
                bonusStake,
                configTaxes,
                userCurrencyCode,
                balanceWithBonusBalance,
            )
        }
    }
    return stake
}

/**
 * Win depends only on the bonus amount and its type. With amount 10 and odd 2.5, FULL gives 25,
 * GAIN gives 15 (profit only) and BASE gives 10.
 */
private fun calculateBonusStake(
    odds: Float?,
    isMultiBet: Boolean,
    outcomeList: List<OutcomePresentationModel>?,
    bonusStake: BetUseCase.Stakes.BonusStake,
    configTaxes: ConfigTax?,
    userCurrencyCode: String,
    balanceWithBonusBalance: Float,
): CheckingStake {
    // Needs the selected outcome's odd even for a multi bet, although the multi bet then uses the
    // list product instead.
    val possibleWin: Double? = odds?.let { oddsValue ->
        val multiple: Double = if (isMultiBet) oddMultiple(outcomeList) else oddsValue.toDouble()
        val bonusAmount = bonusStake.amountBonus.toDouble()
        when (bonusStake.type) {
            BetUseCase.Stakes.BonusStake.BonusType.FULL -> bonusAmount * multiple
            BetUseCase.Stakes.BonusStake.BonusType.GAIN -> bonusAmount * multiple - bonusAmount
            BetUseCase.Stakes.BonusStake.BonusType.BASE -> bonusAmount
            BetUseCase.Stakes.BonusStake.BonusType.RISK_FREE_BET -> bonusAmount * multiple
            // A bonus with no type leaves possibleWin null, which leads to the NO_DEPOSIT_ERROR
            // result below.
            null -> null
        }
    }

    // Recomputed here because possibleWin above is null when odds is null, while the tax model
    // still needs an odd.
    val odd: Double? = if (isMultiBet) oddMultiple(outcomeList) else odds?.toDouble()
    val taxesCalculate = configTaxes?.calculateBonusTaxes(
        bonusStake = bonusStake,
        odds = odd?.toFloat() ?: 0f,
        userCurrencyCode = userCurrencyCode
    ) ?: TaxesPresentationModel.NotEnabled

    // Only a risk-free bet is checked against the balance, since it is played from the user's own
    // funds.
    return if ((bonusStake.type == BetUseCase.Stakes.BonusStake.BonusType.RISK_FREE_BET && !checkBetAmountIsValid(bonusStake.amountBonus, balanceWithBonusBalance)) || possibleWin == null) {
        CheckingStake(
            taxesCalculate = taxesCalculate,
            menuMessageState = CheckingStake.MenuMessageState.NO_DEPOSIT_ERROR,
        )
    } else {
        CheckingStake(
            possibleWin = formatAmount(possibleWin, userCurrencyCode),
            taxesCalculate = taxesCalculate,
            menuMessageState = CheckingStake.MenuMessageState.POSSIBLE_WIN
        )
    }
}
/**
 * Win is stake times the odd or list product: single stake 10 at 1.85 gives 18.5. A negative or
 * unparsable stake gives no win.
 */
private fun calculateNormalStake(
    odds: Float?,
    sum: BigDecimal?,
    isMultiBet: Boolean,
    comboBoostX: Float,
    outcomeList: List<OutcomePresentationModel>?,
    currentAmount: String?,
    configTaxes: ConfigTax?,
    userCurrencyCode: String,
    balanceWithBonusBalance: Float
): CheckingStake {
    val possibleWin: Double? = if (odds == null || sum == null) {
        null
    } else {
        if (sum > BigDecimal.valueOf(0L)) {
            val multiple: Double = if (isMultiBet) oddMultiple(outcomeList) else odds.toDouble()
            // Multi bets pass the stake through Float before widening, so they keep less precision
            // than single bets.
            val sumFloat: Double = if (isMultiBet) sum.toFloat().toDouble() else sum.toDouble()
            multiple * sumFloat
        } else {
            null
        }
    }
    // Combo boost applies only to multi bets with a factor above 1: a win of 20 with factor 1.1
    // gives 22.
    val possibleWinAfterTax: Double? = if (isMultiBet && comboBoostX > 1f && possibleWin != null) {
        possibleWin * comboBoostX
    } else {
        null
    }
    val odd: Double? = if (isMultiBet) oddMultiple(outcomeList) else odds?.toDouble()

    // A stake above the balance plus bonus balance yields NO_DEPOSIT_ERROR with zero-valued
    // default taxes.
    return if (currentAmount != null && possibleWin != null && checkBetAmountIsValid(
            currentAmount = currentAmount,
            balanceWithBonusBalance = balanceWithBonusBalance
        )
    ) {
        CheckingStake(
            possibleWin = formatAmount(possibleWin, userCurrencyCode),
            possibleWinAfterTax = possibleWinAfterTax?.let { formatAmount(it, userCurrencyCode) },
            taxesCalculate = configTaxes?.calculateNormalTaxes(
                possibleWinWithPayTax = possibleWinAfterTax?.toFloat(),
                comboBoostX = comboBoostX,
                currentAmount = currentAmount.toFloatOrNull() ?: 0f,
                odds = odd?.toFloat() ?: 0f,
                userCurrencyCode = userCurrencyCode
            ) ?: TaxesPresentationModel.NotEnabled,
            menuMessageState = CheckingStake.MenuMessageState.POSSIBLE_WIN
        )
    } else {
        CheckingStake(
            taxesCalculate = configTaxes?.calculateDefaultTaxes(
                odds = odd?.toFloat() ?: 0f,
                userCurrencyCode = userCurrencyCode
            ),
            menuMessageState = CheckingStake.MenuMessageState.NO_DEPOSIT_ERROR,
        )
    }
}
/**
 * Multiplies the odds of live or line outcomes that have a new odd and skips all others. A null or
 * empty list gives 1.0; 1.5 and 2.0 give 3.0.
 */
fun oddMultiple(values: List<OutcomePresentationModel>?): Double {
    var multiple = 1.0
    values?.forEach {
        if (
            (it.outcomeStatus == OutcomePresentationModel.OutcomeStatus.ACTIVE_LIVE || it.outcomeStatus == OutcomePresentationModel.OutcomeStatus.ACTIVE_LINE)
            && it.odd.newOdds != null
        ) {
            multiple *= it.odd.newOdds.toDouble()
        }
    }
    return multiple
}

/**
 * Marks whether the combined coefficient rose or fell. It only compares when the number of
 * selections is unchanged and both previous values are nonzero. With amount 3 both times, 4.2
 * against 3.9 gives NEW_MORE.
 */
fun multipleStatus(
    amount: Int,
    previousAmount: Int,
    coefficient: Double,
    previousCoefficient: Double
): OutcomePresentationModel.Odd.OddStatus {
    return if (previousAmount == 0 || previousCoefficient == 0.0) {
        OutcomePresentationModel.Odd.OddStatus.USUAL
    } else {
        if (previousAmount != amount) OutcomePresentationModel.Odd.OddStatus.USUAL else {
            if (coefficient > previousCoefficient) {
                OutcomePresentationModel.Odd.OddStatus.NEW_MORE
            } else if (coefficient < previousCoefficient) {
                OutcomePresentationModel.Odd.OddStatus.OLD_MORE
            } else OutcomePresentationModel.Odd.OddStatus.USUAL
        }
    }
}

/**
 * Truncates to cents like calculateBet does, so "10.009" against a balance of 10 passes. A string
 * that does not parse counts as valid.
 */
private fun checkBetAmountIsValid(
    currentAmount: String,
    balanceWithBonusBalance: Float
) = currentAmount.toBigDecimalOrNull()?.setScale(2, RoundingMode.DOWN)?.stripTrailingZeros()
    ?.let { amount ->
        amount <= BigDecimal(balanceWithBonusBalance.toString())
    } ?: true

/**
 * Strict comparison: an odd equal to the minimum hides the tax block.
 */
private fun ConfigTax.isOddsMoreThenMin(odds: Float) = odds > minOddWhenTaxApplied

/**
 * Returns NotEnabled when tax is off and Hide when the odd is not above the minimum. Otherwise it
 * picks the strategy, and any other strategy value gives null.
 */
private fun ConfigTax.calculateNormalTaxes(
    possibleWinWithPayTax: Float?,
    comboBoostX: Float,
    currentAmount: Float,
    odds: Float,
    userCurrencyCode: String
): TaxesPresentationModel? {
    if (!enabled) return TaxesPresentationModel.NotEnabled
    return if (isOddsMoreThenMin(odds)) {
        when (strategyType) {
            STRATEGY_TYPE_BET -> {
                calculateTaxesStrategyTypeBet(
                    currentAmount,
                    odds,
                    userCurrencyCode
                )
            }

            STRATEGY_TYPE_WIN -> {
                calculateTaxesStrategyTypeWin(
                    currentAmount,
                    odds,
                    userCurrencyCode,
                    comboBoostX,
                    possibleWinWithPayTax
                )
            }

            else -> null
        }
    } else {
        TaxesPresentationModel.Hide
    }
}

/**
 * Taxes only the gain part of the bonus result. For FULL with amount 10, odd 3 and 10% win tax:
 * win 30, tax (30 - 10) × 0.1 = 2, after tax 28.
 */
private fun ConfigTax.calculateBonusTaxes(
    bonusStake: BetUseCase.Stakes.BonusStake,
    odds: Float,
    userCurrencyCode: String
): TaxesPresentationModel? {
    if (!enabled) return TaxesPresentationModel.NotEnabled
    return if (isOddsMoreThenMin(odds)) {
        val amountBonus = bonusStake.amountBonus.toDouble()
        val (possibleWin, winTax, possibleWinAfterTax) = when (bonusStake.type) {
            BetUseCase.Stakes.BonusStake.BonusType.FULL -> {
                val possibleWin = odds * amountBonus
                val winTax = (possibleWin - amountBonus) * (winTaxPercent / 100)
                val possibleWinAfterTax = possibleWin - winTax
                Triple(possibleWin, winTax, possibleWinAfterTax)
            }

            BetUseCase.Stakes.BonusStake.BonusType.GAIN -> {
                val possibleWin = odds * amountBonus - amountBonus
                val winTax = possibleWin * (winTaxPercent / 100)
                val possibleWinAfterTax = possibleWin - winTax
                Triple(possibleWin, winTax, possibleWinAfterTax)
            }

            BetUseCase.Stakes.BonusStake.BonusType.BASE -> {
                val possibleWin = amountBonus
                val winTax = possibleWin * (winTaxPercent / 100)
                val possibleWinAfterTax = possibleWin - winTax
                Triple(possibleWin, winTax, possibleWinAfterTax)
            }

            // risk-free bets and unknown types show zero amounts
            else -> {
                Triple(
                    0.0,
                    0.0,
                    0.0
                )
            }
        }
        // Bonus results carry no combo boost, so that field stays empty.
        TaxesPresentationModel.WinTaxPresentationModel(
            possibleWinValue = formatAmount(possibleWin, userCurrencyCode),
            winTaxPercent = winTaxPercent.toString(),
            winTaxValue = formatAmount(winTax, userCurrencyCode),
            possibleWinAfterTax = formatAmount(possibleWinAfterTax, userCurrencyCode),
            possibleWinComboBoostAfterTax = ""
        )
    } else {
        TaxesPresentationModel.Hide
    }
}
/**
 * With stake 110 and excise 10%, the stake before tax is 100 and the excise tax is 10. At odd 2
 * the win is 200. With a 10% win tax the tax is (200 - 110) × 0.1 = 9, leaving 191.
 */
private fun ConfigTax.calculateTaxesStrategyTypeBet(
    currentAmount: Float,
    odds: Float,
    userCurrencyCode: String
): TaxesPresentationModel.BetAndWinTaxPresentationModel {
    // stake with the excise tax taken out
    val amountBeforeTaxes = currentAmount * 100 / (100 + exciseTaxPercent)
    val possibleWin = amountBeforeTaxes * odds
    val winTax = (possibleWin - currentAmount) * (winTaxPercent / 100)

    return TaxesPresentationModel.BetAndWinTaxPresentationModel(
        yourStakeValue = formatAmount(currentAmount, userCurrencyCode),
        exciseTaxPercent = formatAmount(exciseTaxPercent, userCurrencyCode),
        exciseTaxValue = formatAmount(
            currentAmount - amountBeforeTaxes,
            userCurrencyCode
        ),
        stakeAfterTaxValue = formatAmount(amountBeforeTaxes, userCurrencyCode),
        possibleWinValue = formatAmount(possibleWin, userCurrencyCode),
        winTaxPercent = winTaxPercent.toString(),
        winTaxValue = formatAmount(winTax, userCurrencyCode),
        possibleWinAfterTax = formatAmount(possibleWin - winTax, userCurrencyCode)
    )
}

/**
 * The boosted after-tax value is built only when a boosted win was passed in. It multiplies the
 * after-tax win by comboBoostX and does not use the passed value itself.
 */
private fun ConfigTax.calculateTaxesStrategyTypeWin(
    currentAmount: Float?,
    odds: Float,
    userCurrencyCode: String,
    comboBoostX: Float,
    possibleWinWithoutPayTax: Float?
): TaxesPresentationModel.WinTaxPresentationModel {
    val data = calculateTaxesStrategyTypeWinWithoutFormatting(currentAmount, odds)
    val possibleWinWithExtraChipsAfterTax =
        if (data != null && possibleWinWithoutPayTax != null) data.possibleWinAfterTax * comboBoostX else null

    return TaxesPresentationModel.WinTaxPresentationModel(
        possibleWinValue = formatAmount(data?.possibleWinWithoutPayTax, userCurrencyCode),
        winTaxPercent = winTaxPercent.toString(),
        winTaxValue = formatAmount(data?.winTax, userCurrencyCode),
        possibleWinAfterTax = formatAmount(data?.possibleWinAfterTax, userCurrencyCode),
        possibleWinComboBoostAfterTax = possibleWinWithExtraChipsAfterTax?.let {
            formatAmount(
                possibleWinWithExtraChipsAfterTax,
                userCurrencyCode
            )
        }
            ?: ""
    )

}

/**
 * Null stake gives null. Stake 10 at odd 3 with 10% win tax gives win 30, tax 2, after tax 28.
 */
private fun ConfigTax.calculateTaxesStrategyTypeWinWithoutFormatting(
    currentAmount: Float?,
    odds: Float
) = currentAmount?.let {
    val possibleWinWithoutPayTax = odds * currentAmount
    val winTax = (possibleWinWithoutPayTax - currentAmount) * (winTaxPercent / 100)
    TaxesTypeWinDto(
        possibleWinWithoutPayTax = possibleWinWithoutPayTax,
        winTax = winTax,
        possibleWinAfterTax = possibleWinWithoutPayTax - winTax
    )
}

/**
 * Placeholder breakdown for an invalid or unaffordable stake. Any strategy other than BET gets the
 * win-only layout here, unlike calculateNormalTaxes.
 */
private fun ConfigTax.calculateDefaultTaxes(
    odds: Float,
    userCurrencyCode: String
): TaxesPresentationModel? {
    return if (!enabled) TaxesPresentationModel.NotEnabled
    else {
        if (isOddsMoreThenMin(odds)) {
            if (strategyType == STRATEGY_TYPE_BET) calculateTaxesDefaultStrategyTypeBet(
                userCurrencyCode
            )
            else calculateTaxesDefaultStrategyTypeWin(
                userCurrencyCode
            )
        } else
            TaxesPresentationModel.Hide
    }
}

/**
 * All amounts are zero; only the configured win tax percent is real.
 */
private fun ConfigTax.calculateTaxesDefaultStrategyTypeWin(userCurrencyCode: String) =
    TaxesPresentationModel.WinTaxPresentationModel(
        possibleWinValue = formatAmount(0, userCurrencyCode),
        winTaxPercent = winTaxPercent.toString(),
        winTaxValue = formatAmount(0, userCurrencyCode),
        possibleWinAfterTax = formatAmount(0, userCurrencyCode),
        possibleWinComboBoostAfterTax = ""
    )

/**
 * Same zero layout for the bet strategy, keeping the configured excise and win percents visible.
 */
private fun ConfigTax.calculateTaxesDefaultStrategyTypeBet(userCurrencyCode: String) =
    TaxesPresentationModel.BetAndWinTaxPresentationModel(
        yourStakeValue = formatAmount(0, userCurrencyCode),
        exciseTaxPercent = formatAmount(exciseTaxPercent, userCurrencyCode),
        exciseTaxValue = formatAmount(0, userCurrencyCode),
        stakeAfterTaxValue = formatAmount(0, userCurrencyCode),
        possibleWinValue = formatAmount(0, userCurrencyCode),
        winTaxPercent = winTaxPercent.toString(),
        winTaxValue = formatAmount(0, userCurrencyCode),
        possibleWinAfterTax = formatAmount(0, userCurrencyCode),
    )

/**
 * Float overload compares directly, with no truncation; an amount equal to the balance passes.
 */
private fun checkBetAmountIsValid(
    currentAmount: Float,
    balanceWithBonusBalance: Float
) = currentAmount <= balanceWithBonusBalance
