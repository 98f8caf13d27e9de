/*
 * Bundles the pre-match filters with an optional click callback and a screen state, so one value
 * carries what is needed to show the filters and to report a click with its league id, mode, type
 * and filter data.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.data

import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilter
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterNameData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterType
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode

/**
 * Callers must handle a null clickFilterAction, and its filterData argument may also be null.
 */
data class PreMatchFiltersPresentationModel(
    val filters: List<PreMatchFilter>,
    val clickFilterAction: ((
        leagueId: Int,
        mode: PreMatchMode,
        filterType: PreMatchFilterType,
        filterData: PreMatchFilterNameData?
    ) -> Unit)?,
    val screenState: ScreenState
)
