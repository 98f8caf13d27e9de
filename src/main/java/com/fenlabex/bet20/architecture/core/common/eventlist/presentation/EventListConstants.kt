/*
 * Collects four sport type ids as compile-time Long constants reached through the class name.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.presentation

class EventListConstants {
    companion object {
        const val SPORT_TYPE_FOOTBALL = 1L
        const val SPORT_TYPE_VOLLEYBALL = 7L
        const val SPORT_TYPE_TENNIS = 3L
        const val SPORT_TYPE_TABLE_TENNIS = 15L
    }
}
