/*
 * Returns the current UTC offset of the device's default time zone in whole hours, including
 * daylight saving at this moment; integer division truncates +5:30 to 5.
 */
package com.fenlabex.bet20.architecture.core.common.utlis

import java.util.Date
import java.util.TimeZone

fun getUtcOffset(): Int {
    val tz = TimeZone.getDefault()
    val now = Date()
    return tz.getOffset(now.time) / 1000 / 3600
}
