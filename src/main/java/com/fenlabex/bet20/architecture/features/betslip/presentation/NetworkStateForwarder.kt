/*
 * Serves as the collector handed to a network state flow's collect. It relays each state unchanged
 * to BetViewModel's _networkStateFlow, which must therefore be reachable from this package.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.core.network.NetworkManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every network state it receives into the view model's network state flow, one to one.
 */
class NetworkStateForwarder(
    private val viewModel: BetViewModel,
) : FlowCollector<NetworkManager.NetworkState> {

    /**
     * Suspends until the shared flow accepts the value, so a full buffer delays the caller.
     */
    override suspend fun emit(value: NetworkManager.NetworkState) {
        viewModel._networkStateFlow.emit(value)
    }
}
