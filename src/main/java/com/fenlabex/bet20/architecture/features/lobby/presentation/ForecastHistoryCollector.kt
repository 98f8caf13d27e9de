/*
 * Copies a pending forecast history item into the lobby state, and only when a forecast load
 * succeeds and the item exists.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.core.domain.OperationStatus

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ForecastHistoryCollector(
    private val viewModel: LobbyViewModel
) : FlowCollector<OperationStatus<ForecastPresentationModel>> {

    override suspend fun emit(status: OperationStatus<ForecastPresentationModel>) {
        // Ignores loading and failure statuses, so an unsuccessful call never clears the item
        // already stored in the lobby state.
        if (status !is OperationStatus.Success) return
        // A successful result without a history model also leaves the previous item in place.
        status.data.forecastHistoryDomainModel ?: return
        viewModel.lobbyDataFlow.update { lobbyData ->
            lobbyData.copy(forecastPendingHistoryItem = status.data.forecastHistoryDomainModel)
        }
    }
}
