/*
 * Maps numeric subscription type ids to constants.
 */
package com.fenlabex.socket.domain.events

enum class SubscriptionEventType(val id: Int) {
    EVENT(0),
    OUTRIGHT_LEAGUE(1),
    OUTRIGHT_SEASON(2),
    OUTRIGHT_STAGE(3),
    UNKNOWN(-1);

    companion object {
        fun findByKey(key: Int, default: SubscriptionEventType = UNKNOWN): SubscriptionEventType {
            // UNKNOWN's id -1 is matched like any other, so findByKey(-1, EVENT) returns UNKNOWN,
            // not the default.
            return values().find { it.id == key } ?: default
        }
    }
}
