/*
 * Holds the sports disciplines to show with two non-null callbacks: one receives the discipline
 * clicked to expand, the other a league clicked within the list.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.data

import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeague
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline

data class SportsDisciplinePresentationModel(
    val sportsDisciplineList: List<SportsDiscipline>,
    val expandClick: ((SportsDiscipline) -> Unit),
    val innerClick: ((SportLeague) -> Unit)
)
