/*
 * Gives BetRadar market type ids readable names as Long values, and MarketTypeConstants builds
 * several of its id arrays from these entries.
 */
package com.fenlabex.bet20.architecture.features.market.marketUtils

/**
 * Ids are Long, so they fit in the same Array<Long> as the raw literals in MarketTypeConstants.
 * Entries are listed in ascending id order.
 */
enum class BetRadarFactorTypes(val id: Long) {
    WINNER_SUPER_OVER(6),
    WINNER_INCL_OVERTIME(262),
    TOTAL(289),
    OVERTIME_TOTAL(292),
    TOTAL_MAPS(382),
    INNING_TOTAL(405),
    DBL_CHANCE(545),
    HANDICAP(557),
    POINT_HANDICAP(598),
    OUTCOMES(621),
    SET_HANDICAP(637),
    WINNER_INCL_INNING(701),
    MAP_HANDICAP(705),
    HANDICAP_INNING(710),
    TOTAL_GAMES(711),
    TOTAL_POINTS(761),
    FRAME_TOTAL(884),
    WINNER(910),
    WINNER_MORE(921),
    TOTAL_SETS(1009),
    TOTAL_INNING(1037),
    FRAME_HANDICAP(1060),
    GAME_HANDICAP(1081),
    OVERTIME_HANDICAP(1084),
}
