/*
 * Contract for publishing a network state and observing it as a flow.
 */
package com.fenlabex.bet20.architecture.core.network

import kotlinx.coroutines.flow.Flow

interface NetworkManager {
    fun setNetworkState(newNetworkState: NetworkState)

    val networkStateFlow: Flow<NetworkState>

    enum class NetworkState{
        ACTIVE,
        DEACTIVATED,
        DEFAULT
    }

}
