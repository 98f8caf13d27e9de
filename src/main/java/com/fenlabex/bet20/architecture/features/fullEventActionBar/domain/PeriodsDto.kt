/*
 * Groups the current period, the visible periods and whether the current-period layout is shown.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.domain

import com.fenlabex.network.model.response.events.Period

internal data class PeriodsDto(
        val currentPeriod: Period,
        val visiblePeriods: List<Period>,
        val isCurrentPeriodLayoutVisible: Boolean,
)
