/*
 * Sits between an upstream stream of Stakes lists and a downstream presentation collector. Each
 * incoming list is sorted with StakeOrderComparator, mapped item by item through
 * BetViewModel.mapFreeBet, and forwarded as one list. A new comparator is created for every
 * emission.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase.Stakes
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.StakePresentation
import kotlinx.coroutines.flow.FlowCollector

class StakePresentationCollector(
    private val downstream: FlowCollector<List<StakePresentation>>,
    private val viewModel: BetViewModel,
) : FlowCollector<List<Stakes>> {

    /**
     * Sorting happens before mapping, so presentations keep the wallet, bonus, regular order.
     */
    override suspend fun emit(value: List<Stakes>) {
        // An empty list is still emitted downstream as an empty presentation list.
        val stakePresentationList = value
            .sortedWith(StakeOrderComparator())
            .map { viewModel.mapFreeBet(it) }
        // Suspends until the downstream collector has handled the list, so upstream emissions wait
        // on it.
        downstream.emit(stakePresentationList)
    }
}
