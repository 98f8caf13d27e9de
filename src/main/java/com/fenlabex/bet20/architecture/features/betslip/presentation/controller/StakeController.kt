/*
 * Epoxy controller that lists stake choices as one clickable row per stake, with the row type and
 * amount format chosen by the stake's subtype. Assigning presentationModel always requests a
 * rebuild. Setting disabled requests one only when the value actually changes, and that value is
 * applied to every row. Nothing is built until languageLocale has been assigned and the list is
 * non-empty.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.controller

import com.airbnb.epoxy.EpoxyController
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel
import com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem.StakeBonusItemViewModel_
import com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem.StakeItemViewModel_
import com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem.StakeWalletItemViewModel_
import com.fenlabex.core.domain.enums.BonusType
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.core.utils.formatAmountWithoutFraction
import java.util.Locale

class StakeController : EpoxyController() {

    lateinit var languageLocale: Locale

    var presentationModel: List<BetViewModel.StakePresentation> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    var disabled: Boolean = false
        set(value) {
            // Compares with the old value before it is stored, so assigning the same value does
            // not request a rebuild.
            if (field != value)
                requestModelBuild()
            field = value
        }

    override fun buildModels() {
        // Without a locale, or with an empty list, the build adds no models.
        if (this::languageLocale.isInitialized && presentationModel.isNotEmpty())
            presentationModel.forEachIndexed { index, stakePresentation ->
                when (stakePresentation.stake) {
                    is BetUseCase.Stakes.WalletStake -> {
                        // Wallet stakes use formatAmount, while bonus and plain stakes use
                        // formatAmountWithoutFraction.
                        StakeWalletItemViewModel_().id(ITEM_ID, index.toLong())
                            .stake(
                                formatAmount(
                                    amount = stakePresentation.stake.amount,
                                    code = stakePresentation.currency,
                                )
                            )
                            .clickAction { stakePresentation.onClick() }
                            .disabled(disabled)
                            .addTo(this)
                    }

                    is BetUseCase.Stakes.BonusStake -> {
                        // Only RISK_FREE_BET maps to a known BonusType; every other bonus type is
                        // shown as UNKNOWN.
                        StakeBonusItemViewModel_().id(ITEM_ID, index.toLong())
                            .stake(formatAmountWithoutFraction(stakePresentation.stake.amount, stakePresentation.currency))
                            .type(if (stakePresentation.stake.type == BetUseCase.Stakes.BonusStake.BonusType.RISK_FREE_BET) BonusType.RISK_FREE_BET else BonusType.UNKNOWN)
                            .clickAction { stakePresentation.onClick() }
                            .disabled(disabled)
                            .addTo(this)
                    }

                    is BetUseCase.Stakes.Stake -> {
                        StakeItemViewModel_().id(ITEM_ID, index.toLong())
                            .stake(formatAmountWithoutFraction(stakePresentation.stake.amount, stakePresentation.currency))
                            .clickAction { stakePresentation.onClick() }
                            .disabled(disabled)
                            .addTo(this)
                    }

                    else -> Unit
                }
            }
    }

    companion object {
        /**
         * All three row types share this id prefix with the list index, so each position gets a
         * distinct id whatever its stake type.
         */
        private const val ITEM_ID = "ID"
    }
}
