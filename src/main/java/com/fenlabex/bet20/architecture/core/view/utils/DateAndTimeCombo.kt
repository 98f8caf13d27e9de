/*
 * Holds a date and a time as strings alongside a numeric timestamp.
 */
package com.fenlabex.bet20.architecture.core.view.utils

data class DateAndTimeCombo(
    val date: String,
    val time: String,
    val timestamp: Long,
)
