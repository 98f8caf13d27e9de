/*
 * Holds optional display text and parsed date for a date field.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation

import com.fenlabex.preferences.data.DateData

internal class DateDto(
    val text: String? = null,
    val date: DateData? = null,
)
