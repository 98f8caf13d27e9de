/*
 * Rebuilds the sports list for a pre-match mode. Raw disciplines come from sportExUseCase, those
 * whose id is in listIDS are flagged selected, and the result is turned into presentation models
 * and posted to sportsData as a success.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.SportsDisciplinePresentationModel
import com.fenlabex.core.domain.OperationStatus

internal fun SportExListViewModel.updateVisualSportsData(preMatchMode: PreMatchMode) {
    // Outright mode reads its own source; every other mode reads the calendar data for that mode.
    val sportsListRaw = if (preMatchMode == PreMatchMode.Outright) {
        sportExUseCase.returnOutrights()
    } else {
        sportExUseCase.getCalendarDataOfDisplayMode(preMatchMode)
    }

    // Disciplines whose id is in listIDS are marked as favourites
    val sportsList = sportsListRaw.map {
        if (listIDS.contains(it.id)) it.copy(selected = true) else it
    }

    // The mode is passed on again so the model builder can shape output per mode.
    val processedData = createSportsDisciplinePresentationModel(sportsList, preMatchMode)


    sportsData.postValue(OperationStatus.Success(processedData))
}
