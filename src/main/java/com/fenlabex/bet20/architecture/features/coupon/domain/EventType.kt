/*
 * Gives each event kind a fixed integer id, 0 through 3.
 */
package com.fenlabex.bet20.architecture.features.coupon.domain

enum class EventType(val id: Int) {
    EVENT(0),
    OUTRIGHT_LEAGUE(1),
    OUTRIGHT_SEASON(2),
    OUTRIGHT_STAGE(3),
}
