/*
 * Maps each sport group to the market ids that count as its total and handicap markets, all taken
 * from BetRadarFactorTypes ids. Each entry fills either the single-id pair (total, handicap) or
 * the list pair (totals, handicaps), and every shown entry uses only one form. The unused pair
 * keeps its null default, so code that classifies a market has to look at both forms for the entry
 * it holds.
 */
package com.fenlabex.bet20.architecture.features.market.marketUtils

/**
 * The total and handicap markets of a group of sports (see mappedBySport): either a single market
 * id (total, handicap) or a list of them (totals, handicaps); isTotal/isHandicap check the single
 * id first and the list otherwise.
 */
enum class MarketGroup(
    val total: Long? = null,
    val totals: List<Long>? = null,
    val handicap: Long? = null,
    val handicaps: List<Long>? = null
) {
    /**
     * Single-id form: only total and handicap are set, so totals and handicaps stay null for this
     * entry.
     */
    FOOTBAL_MARKETS(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    /**
     * List form with two ids in each list, the game id first and the set id second; the singular
     * fields stay null, so a lookup for this group must go through the lists.
     */
    TENNIS_MARKETS(
        totals = listOf(BetRadarFactorTypes.TOTAL_GAMES.id, BetRadarFactorTypes.TOTAL_SETS.id),
        handicaps = listOf(BetRadarFactorTypes.GAME_HANDICAP.id, BetRadarFactorTypes.SET_HANDICAP.id)
    ),
    /**
     * The overtime total and handicap ids count here as well as the regular ones, so an overtime
     * market is classed as a total or a handicap too.
     */
    BASKETBALL(
        totals = listOf(BetRadarFactorTypes.TOTAL.id, BetRadarFactorTypes.OVERTIME_TOTAL.id),
        handicaps = listOf(BetRadarFactorTypes.HANDICAP.id, BetRadarFactorTypes.OVERTIME_HANDICAP.id)
    ),
    /**
     * Same ids as BASKETBALL, but a separate entry, so changing one does not change the other.
     */
    AMERICAN_FOOTBALL(
        totals = listOf(BetRadarFactorTypes.TOTAL.id, BetRadarFactorTypes.OVERTIME_TOTAL.id),
        handicaps = listOf(BetRadarFactorTypes.HANDICAP.id, BetRadarFactorTypes.OVERTIME_HANDICAP.id)
    ),
    FIELD_HOCKEY(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    /**
     * The point ids come before the game ids, which is the reverse of TENNIS_MARKETS, where games
     * come before sets.
     */
    TABLE_TENNIS(
        totals = listOf(BetRadarFactorTypes.TOTAL_POINTS.id, BetRadarFactorTypes.TOTAL_GAMES.id),
        handicaps = listOf(BetRadarFactorTypes.POINT_HANDICAP.id, BetRadarFactorTypes.GAME_HANDICAP.id)
    ),
    /**
     * Three totals but only two handicaps, so the two lists need not be the same length and must
     * not be paired by index.
     */
    BASE_BALL(
        totals = listOf(BetRadarFactorTypes.TOTAL.id, BetRadarFactorTypes.TOTAL_INNING.id, BetRadarFactorTypes.INNING_TOTAL.id),
        handicaps = listOf(BetRadarFactorTypes.HANDICAP.id, BetRadarFactorTypes.HANDICAP_INNING.id)
    ),
    /**
     * The point-based sports (beach volleyball, volleyball, badminton, squash) all use
     * TOTAL_POINTS and POINT_HANDICAP.
     */
    BEACH_VOLLEYBALL(total = BetRadarFactorTypes.TOTAL_POINTS.id, handicap = BetRadarFactorTypes.POINT_HANDICAP.id),
    AUSI_RULLES(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    RUGBY(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    VOLLEYBALL(total = BetRadarFactorTypes.TOTAL_POINTS.id, handicap = BetRadarFactorTypes.POINT_HANDICAP.id),
    BADMINTON(total = BetRadarFactorTypes.TOTAL_POINTS.id, handicap = BetRadarFactorTypes.POINT_HANDICAP.id),
    BASKET_3_ON_3(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    /**
     * Frame ids, the same pair that SNOOKER uses.
     */
    BOWLS(total = BetRadarFactorTypes.FRAME_TOTAL.id, handicap = BetRadarFactorTypes.FRAME_HANDICAP.id),
    BOXING(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    /**
     * The handicap list has a single element but still uses the list form, so handicap stays null
     * and a lookup must check handicaps.
     */
    CRICKET(
        totals = listOf(BetRadarFactorTypes.TOTAL.id, BetRadarFactorTypes.INNING_TOTAL.id),
        handicaps = listOf(BetRadarFactorTypes.HANDICAP.id)
    ),
    /**
     * Map ids, the same pair that DOTA, LOL and SC use.
     */
    CS(total = BetRadarFactorTypes.TOTAL_MAPS.id, handicap = BetRadarFactorTypes.MAP_HANDICAP.id),
    DARTS(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    DOTA(total = BetRadarFactorTypes.TOTAL_MAPS.id, handicap = BetRadarFactorTypes.MAP_HANDICAP.id),
    LOL(total = BetRadarFactorTypes.TOTAL_MAPS.id, handicap = BetRadarFactorTypes.MAP_HANDICAP.id),
    BEACH_SOCCER(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    SC(total = BetRadarFactorTypes.TOTAL_MAPS.id, handicap = BetRadarFactorTypes.MAP_HANDICAP.id),
    FUTSAL(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    HANDBALL(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    KABADDI(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    MMA(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    SNOOKER(total = BetRadarFactorTypes.FRAME_TOTAL.id, handicap = BetRadarFactorTypes.FRAME_HANDICAP.id),
    SOCCKE_MYTH(total = BetRadarFactorTypes.TOTAL.id, handicap = BetRadarFactorTypes.HANDICAP.id),
    SQUASH(total = BetRadarFactorTypes.TOTAL_POINTS.id, handicap = BetRadarFactorTypes.POINT_HANDICAP.id),
}
