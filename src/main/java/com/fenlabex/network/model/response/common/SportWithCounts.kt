/*
 * Sport with its counts of events and outrights, each zero by default.
 */
package com.fenlabex.network.model.response.common

data class SportWithCounts(
    val id: Long = 0,
    val name: String = "",
    val countEvents: Int = 0,
    val countOutrights: Int = 0,
)
