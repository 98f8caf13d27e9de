/*
 * Wraps an upstream stake-list flow so that collecting it yields presentation lists. All the work
 * happens in a StakePresentationCollector created for each collect call. Nothing runs until
 * collect is called, and upstream exceptions and completion pass through unchanged.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase.Stakes
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.StakePresentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that maps each upstream stake list to a sorted presentation list, one emission per
 * list.
 */
class StakePresentationFlow(
    private val upstream: Flow<List<Stakes>>,
    private val viewModel: BetViewModel,
) : Flow<List<StakePresentation>> {

    /**
     * Each collect call starts a new upstream collection with its own mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<List<StakePresentation>>) {
        // Returns only when the upstream flow completes or throws.
        upstream.collect(
            StakePresentationCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
