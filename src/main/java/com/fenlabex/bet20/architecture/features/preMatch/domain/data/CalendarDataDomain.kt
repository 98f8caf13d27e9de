package com.fenlabex.bet20.architecture.features.preMatch.domain.data

import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode

/**
 * The sports of one calendar section (all, today or a period of today, a later day, live), keyed
 * by the mode that shows it.
 */
data class CalendarDataDomain(
    val preMatchMode: PreMatchMode,
    val sportsDisciplineList: List<SportsDiscipline>?
)
