/*
 * Balloon click handler that asks the bet fragment's view model to navigate to My Bets.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.skydoves.balloon.Balloon

internal class BalloonMyBetsClick(
    private val fragment: BetFragment,
) : (Balloon) -> Unit {
    /**
     * The clicked balloon is ignored.
     */
    override fun invoke(balloon: Balloon) {
        fragment.viewModel.navigateTo(BetViewModel.Navigation.MyBets)
    }
}
