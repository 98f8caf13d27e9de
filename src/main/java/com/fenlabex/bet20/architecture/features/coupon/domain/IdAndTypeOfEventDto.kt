/*
 * Pairs an event id with an integer type; the no-argument constructor gives id -1 and type 0.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

data class IdAndTypeOfEventDto(
    val eventId: Long,
    val eventType: Int,
) {
    constructor() : this(
        eventId = -1L,
        eventType = 0,
    )
}
