/*
 * Passes network states to collectors through a shared flow that does not replay, so new
 * collectors miss earlier states.
 */
package com.fenlabex.bet20.architecture.core.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class NetworkManagerImpl() : NetworkManager {

    private val _networkStateFlow = MutableSharedFlow<NetworkManager.NetworkState>(extraBufferCapacity = 1)
    override val networkStateFlow: Flow<NetworkManager.NetworkState> = _networkStateFlow

    override fun setNetworkState(newNetworkState: NetworkManager.NetworkState) {
        // Never suspends; if a slow collector leaves the single buffer slot full, the state is
        // dropped.
        _networkStateFlow.tryEmit(newNetworkState)
    }

}
