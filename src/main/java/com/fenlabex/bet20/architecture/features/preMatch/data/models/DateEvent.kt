/*
 * Groups the sport entries for one date; the defaults give an empty value.
 */
package com.fenlabex.bet20.architecture.features.preMatch.data.models

import kotlin.collections.emptyList

data class DateEvent(
    val date: String = "",
    val sportList: List<SportsDisciplineDTO> = emptyList(),
)
