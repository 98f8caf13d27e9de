/*
 * Holds one UserRemotePreferences and pushes it into the view model's settings LiveData when post
 * is called.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import com.fenlabex.network.model.response.userSettings.UserRemotePreferences

internal class RemotePreferencesPoster(
    private val viewModel: HomeViewModel,
    private val remotePreferences: UserRemotePreferences,
) {

    fun post() {
        // postValue can be called off the main thread, and the value reaches observers on the main
        // thread later.
        viewModel.settings.postValue(remotePreferences)
    }
}
