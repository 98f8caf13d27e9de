/*
 * Holds combo boost limits on odds and selection count, plus an optional Int-keyed odds map and an
 * optional date range.
 */
package com.fenlabex.network.model.response.coupon

import java.util.Calendar
import java.util.HashMap

data class ComboBoost(
    val id: Int,
    val maxOdd: Float,
    val maxSelections: Int,
    val minOdd: Float,
    val minSelections: Int,
    val odds: HashMap<Int, Float>?,
    val dateFrom: Calendar?,
    val dateTill: Calendar?
)
