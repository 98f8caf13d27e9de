/*
 * Pairs a rule title with a value of any type and turns the value into display text, choosing the
 * conversion by the value's runtime type; a Long whose type is "timestamp" is read as epoch
 * seconds and shown in the device's locale and time zone.
 */
package com.fenlabex.network.model.response.risk_free_bet

import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

data class RiskFreeBetRule<T>(
    val title: String,
    val value: T,
    val type: String?
) {
    fun getValueString(): String? =
        when (value) {
            is String -> value
            is Boolean -> value.toString()
            is List<*> -> value.joinToString()
            is HashMap<*, *> -> value.toString()
            is RiskFreeBetReturnType -> value.toString()
            is Long -> {
                if (type == "timestamp") {
                    timeStampToDate(value)
                } else {
                    value.toString()
                }
            }

            else -> {
                // Int, Double and any other unlisted type give null.
                null
            }
        }

    // timestamp is given in seconds
    private fun timeStampToDate(timestamp: Long): String {
        val date = Date(timestamp * 1000)
        val sdf = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(date)
    }
}
