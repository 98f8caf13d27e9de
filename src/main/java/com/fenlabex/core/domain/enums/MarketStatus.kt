/*
 * Maps integer market status ids to enum constants.
 */
package com.fenlabex.core.domain.enums

enum class MarketStatus(val id: Int) {
    ACTIVE(1), SUSPENDED(-1), DEACTIVATED(0);

    companion object {
        /**
         * An unrecognized id such as 7 yields SUSPENDED instead of failing, whereas IdMap returns
         * null for it.
         */
        fun fromValue(id: Int): MarketStatus = when (id) {
            ACTIVE.id -> ACTIVE
            SUSPENDED.id -> SUSPENDED
            DEACTIVATED.id -> DEACTIVATED

            else -> SUSPENDED
        }
    }

    object IdMap : Map<Int, MarketStatus> by values().associateBy(MarketStatus::id)
}
