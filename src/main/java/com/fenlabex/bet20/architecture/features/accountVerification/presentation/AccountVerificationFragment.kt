/*
 * Two helpers: a Date formatted as two-digit day, month and year in the default locale, and
 * dp-to-pixel conversion.
 */
package com.fenlabex.bet20.architecture.features.accountVerification.presentation

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.getCurrentDate(): String {
    val simpleDateFormat = SimpleDateFormat(
        "dd.MM.yy", Locale.getDefault()
    )

    return simpleDateFormat.format(this)
}

/**
 * Uses system density and truncates, so 3 at density 1.5 gives 4.
 */
val Int.px get() = (this * Resources.getSystem().displayMetrics.density).toInt()
