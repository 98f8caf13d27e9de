/*
 * Gives the video screen the current network state, and reads and writes the sound and live-tab
 * flags kept in AppPrefs. The state flow starts at DEFAULT and is then fed by a coroutine started
 * in init.
 */
package com.fenlabex.bet20.architecture.features.videoIntegration.presentation

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.preferences.AppPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class VideoViewModel(
    private val networkManager: NetworkManager,
    private val appPrefs: AppPrefs,
) : BaseArcViewModel() {
    private val _networkStateFlow = MutableStateFlow(NetworkManager.NetworkState.DEFAULT)
    val networkStateFlow: StateFlow<NetworkManager.NetworkState> = _networkStateFlow

    init {
        // Mirror the network manager's state into this view model's flow
        coroutineScope.launch {
            // stateIn with a scope suspends until the manager's flow yields its first value; after
            // that, each value is emitted again into _networkStateFlow.
            networkManager.networkStateFlow.stateIn(coroutineScope)
                .collect {
                    _networkStateFlow.emit(it)
                }
        }
    }

    fun setIsSoundActive(isActive: Boolean) {
        appPrefs.isSoundActive.set(isActive)
    }

    fun getIsSoundActive(): Boolean = appPrefs.isSoundActive.get()

    fun setIsNeedToSelectLiveVideoTab(isSelected: Boolean) {
        appPrefs.isNeedToSelectLiveTab.set(isSelected)
    }

}
