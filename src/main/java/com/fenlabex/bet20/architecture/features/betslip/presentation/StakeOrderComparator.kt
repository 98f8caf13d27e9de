/*
 * Sorts stakes by a small integer weight computed on each comparison, so the order depends only on
 * the subtype and never on stake contents. For example, sorting [Stake, WalletStake, BonusStake]
 * gives weights 3, 1, 2 and yields WalletStake, BonusStake, Stake.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase.Stakes

/**
 * Orders stakes wallet, bonus, regular, then any other subtype, by a fixed weight.
 */
class StakeOrderComparator : Comparator<Stakes> {

    override fun compare(a: Stakes, b: Stakes): Int {
        // Wallet stakes first, then bonus stakes, then regular stakes, then anything else
        fun Stakes.weight(): Int {
            // A new stake subtype falls to the else branch and sorts last.
            return when (this) {
                is Stakes.BonusStake -> 2
                is Stakes.Stake -> 3
                is Stakes.WalletStake -> 1
                else -> 4
            }
        }
        // Equal weights compare as zero; a stable sort keeps their input order.
        return compareValues(a.weight(), b.weight())
    }
}
