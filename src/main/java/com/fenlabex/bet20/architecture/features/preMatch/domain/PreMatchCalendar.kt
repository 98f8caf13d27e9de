/*
 * Holds the optional date bounds of the calendar request and works out the device's current UTC
 * offset each time it is asked.
 */
package com.fenlabex.bet20.architecture.features.preMatch.domain

import java.util.TimeZone

/**
 * Query values of the pre-match calendar request: the device's UTC offset in whole hours and the
 * optional date bounds (null leaves them off the request).
 */
class PreMatchCalendar(
    val dateFrom: String? = null,
    val dateTo: String? = null
) {
    /**
     * Integer division truncates toward zero, so +5:30 gives 5 and -3:30 gives -3.
     */
    fun getOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000
}
