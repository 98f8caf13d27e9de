/*
 * Turns each non-null error string into a message resource, emits it on the lobby's error flow,
 * then triggers the error display.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType

import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(
    private val viewModel: LobbyViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        value ?: return
        viewModel.errorMessageFlow.emit(ErrorMessageResourceType.Message(value))
        // Runs only after the emit above returns, so the message is already on the flow when
        // display is requested.
        viewModel.showErrorEvents()
    }
}
