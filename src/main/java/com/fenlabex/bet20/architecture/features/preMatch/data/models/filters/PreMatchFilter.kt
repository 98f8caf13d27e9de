/*
 * Filter record that may nest child filters in secondaryFilters; unless given otherwise, it starts
 * unselected and enabled.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models.filters

data class PreMatchFilter(
    val nameData: PreMatchFilterNameData,
    val mode: PreMatchMode?,
    val secondaryFilters: List<PreMatchFilter>? = null,
    val isSelected: Boolean = false,
    val isEnable: Boolean = true,
    val type: PreMatchFilterType
)
