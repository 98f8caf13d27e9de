/*
 * Listens for calendar-loading statuses for one PreMatchMode and redraws the view model's visual
 * state when loading succeeds.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.core.domain.OperationStatus
import kotlinx.coroutines.flow.FlowCollector

// Collects calendar data updates and refreshes visual state
internal class CalendarDataCollector(
    private val viewModel: SportExListViewModel,
    private val preMatchMode: PreMatchMode
) : FlowCollector<OperationStatus<Unit>> {
    override suspend fun emit(value: OperationStatus<Unit>) {
        // Loading, error and any other non-Success status are ignored, so the screen keeps showing
        // what it had before.
        when (value) {
            is OperationStatus.Success -> {
                // The Success payload is Unit, so the fresh calendar data is read back from the
                // use case for the same mode.
                val data = viewModel.sportExUseCase.getCalendarDataOfDisplayMode(preMatchMode)
                viewModel.updateVisual(preMatchMode = preMatchMode, newDataList = data)
            }

            else -> {}
        }
    }
}
