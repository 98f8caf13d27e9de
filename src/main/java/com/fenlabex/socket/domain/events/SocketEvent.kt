/*
 * Defines the socket event names as constants, each carrying its wire key, and resolves an
 * incoming key to one of them.
 */
package com.fenlabex.socket.domain.events

enum class SocketEvent(val key: String) {
    FEED_IS_UP("feed-is-up"),
    FEED_IS_DOWN("feed-is-down"),
    LIVE_ODDS_ENABLED("live-odds-enabled"),
    LIVE_ODDS_DISABLED("live-odds-disabled"),
    LIVE_BETS_ENABLED("live-bets-enabled"),
    LIVE_BETS_DISABLED("live-bets-disabled"),
    ODDS_CHANGE("odds-change"),
    EVENT_SPORT_STATUS_CHANGED("event-sport-status-changed"),
    EVENT_CHANGED("event-changed"),
    EVENT_CLOSED("event-closed"),
    EVENT_ENDED("event-ended"),
    EVENT_STOPPED("event-stopped"),
    EVENT_START_LIVE("event-start-live"),
    BET_CANCEL("bet-cancel"),
    ROLLBACK_BET_CANCEL("rollback-bet-cancel"),
    BET_SETTLEMENT("bet-settlement"),
    COUPON_STATUS("coupon-status"),
    ACCOUNT_BALANCE_CHANGED("account-balance-changed"),
    /**
     * The constant name differs from its key, and lookup goes only by key, so "bet-cashout"
     * resolves to CASHOUT_CHANGE.
     */
    CASHOUT_CHANGE("bet-cashout"),
    ODDS_CLOSED("odds-closed"),
    BET_STOP("bet-stop"),
    EVENT_TIPS_ADDED("event-tips-added"),
    EVENT_TIPS_CHANGED("event-tips-changed"),
    EVENT_TIPS_TRANSLATION_CHANGED("event-tips-translation-changed"),
    EVENT_BROADCAST_ADDED("event-broadcast-added"),
    EVENT_BROADCAST_UPDATED("event-broadcast-updated"),
    EVENT_BROADCAST_ENABLED("event-broadcast-enabled"),
    EVENT_BROADCAST_DISABLED("event-broadcast-disabled"),
    EVENT_BROADCAST_REMOVED("event-broadcast-removed"),

    UNKNOWN("");

    companion object {
        /**
         * Scans values() in declaration order and compares keys ignoring case, so "ODDS-CHANGE"
         * gives ODDS_CHANGE; the caller's default, UNKNOWN unless given, is returned only when no
         * key matches.
         */
        fun findByKey(key: String, default: SocketEvent = UNKNOWN): SocketEvent {
            return values().find { it.key.equals(key, ignoreCase = true) } ?: default
        }
    }
}
