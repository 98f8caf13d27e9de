/*
 * Describes a combo boost offer with selection and odd bounds, a map of boost odds, an optional
 * date window and a qualifying-event count.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

import java.util.Calendar
import java.util.LinkedHashMap

/**
 * Each deprecated value is an offset of the newer one. With minSelections 2, three odds entries
 * and qualifiedEventsCount 5, oddsCountProgress is 4 against oddsCount 3, and oddPositionProgress
 * is 5 against oddPosition 4.
 */
data class ComboBoostDomainModel(
    val id: Int,
    val maxOdd: Float,
    val maxSelections: Int,
    val minOdd: Float,
    val minSelections: Int,
    val odds: LinkedHashMap<Int, Float>,
    val dateFrom: Calendar?,
    val dateTill: Calendar?,
    val odd: Float,
    val qualifiedEventsCount: Int
) {
    /**
     * for new progress
     */
    val oddPositionProgress: Int
        get() = qualifiedEventsCount
    /**
     * for new progress
     */
    val oddsCountProgress: Int
        get() = odds.size + minSelections - 1
    /**
     * for old progress
     */
    @Deprecated(message = "for old progress", ReplaceWith(expression = "oddPositionProgress"))
    val oddPosition: Int
        get() = qualifiedEventsCount - minSelections + 1
    /**
     * for old progress
     */
    @Deprecated("for old progress", ReplaceWith(expression = "oddsCountProgress"))
    val oddsCount: Int
        get() = odds.size
}
