/*
 * Defers reporting a deep link action. Invoking it launches a coroutine in the view model's scope
 * on its main dispatcher, which hands the action to onSuccess.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.viewModelScope

import com.fenlabex.bet20.architecture.features.deep_links.DeepLinkAction

import kotlinx.coroutines.launch

internal class PendingDeepLinkLaunch(
    private val model: HomeViewModel,
    private val onSuccess: (DeepLinkAction) -> Unit,
    private val action: DeepLinkAction
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch(model.dispatchers.main) {
            notifyDeepLinkSuccess(onSuccess = onSuccess, action = action)
        }
    }
}
