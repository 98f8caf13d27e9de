/*
 * Bundles day, month and year integers with the date's string form.
 */
package com.fenlabex.preferences.data

data class DateData(
    val day: Int,
    val month: Int,
    val year: Int,
    val stringDate: String
)
