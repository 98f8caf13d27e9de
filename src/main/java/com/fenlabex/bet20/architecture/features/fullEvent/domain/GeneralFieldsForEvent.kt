/*
 * Every field has a default (ids -1, names empty, type 0), so an instance can be built with no
 * arguments.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.domain

data class GeneralFieldsForEvent(
    val eventId: Long = -1,
    val sportId: Long = -1,
    val competitor1 : String = "",
    val competitor2 : String = "",
    val eventType : Int = 0

)
