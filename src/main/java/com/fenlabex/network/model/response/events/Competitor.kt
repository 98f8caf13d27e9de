/*
 * Holds a competitor's identity fields; numbers default to zero, text to empty.
 */
package com.fenlabex.network.model.response.events

data class Competitor(
    val id: Long = 0,
    val name: String = "",
    val countryId: Long = 0,
    val abbreviation: String = "",
    val gender: Int = 0
)
