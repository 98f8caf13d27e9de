/*
 * Holds lists of market ids and a lookup from sport id to market group. Every list is an
 * Array<Long> that mixes raw literals with BetRadarFactorTypes ids, so checking an id against a
 * list only finds it when the id is compared as a Long value.
 */
package com.fenlabex.bet20.architecture.features.market.marketUtils

/**
 * Raw ids, three of which equal enum entries: 557 is HANDICAP, 289 is TOTAL and 6 is
 * WINNER_SUPER_OVER.
 */
val outcomeColumnSpan2 = arrayOf(
    557L,
    289L,
    6L,
    68L,
    143L,
    148L,
    178L,
    197L,
    247L,
    290L,
    376L,
    393L,
    410L,
    424L,
    439L,
    509L,
    522L,
    611L,
    622L,
    624L,
    642L,
    646L,
    679L,
    718L,
    757L,
    814L,
    820L,
    855L,
    954L,
    1090L,
    1091L
)

/**
 * Built from enum ids, so the four values here are 621, 910, 921 and 545.
 */
val outcomeColumnSpan3 = arrayOf(
    BetRadarFactorTypes.OUTCOMES.id,
    BetRadarFactorTypes.WINNER.id,
    BetRadarFactorTypes.WINNER_MORE.id,
    BetRadarFactorTypes.DBL_CHANCE.id,
)

/**
 * 557 and 1060 match HANDICAP and FRAME_HANDICAP, while 893 has no enum entry. In mainTotalMarkets
 * below, 289 and 884 are TOTAL and FRAME_TOTAL.
 */
val mainHandicapMarkets = arrayOf(557L, 893L, 1060L)
val mainTotalMarkets = arrayOf(289L, 884L)
val pointMarkets = arrayOf(
    BetRadarFactorTypes.POINT_HANDICAP.id,
    BetRadarFactorTypes.TOTAL_POINTS.id,
    BetRadarFactorTypes.TOTAL_GAMES.id,
    BetRadarFactorTypes.GAME_HANDICAP.id,
    BetRadarFactorTypes.TOTAL_SETS.id,
)

/**
 * Branches are checked from top to bottom and the first equal id wins, so if two AppSports entries
 * shared an id, the earlier branch would decide. DOTA_UNDERLORDS and CALL_OF_DUTY both map to the
 * DOTA group, and any sport id without a branch falls back to FOOTBAL_MARKETS.
 */
fun mappedBySport(sportId: Long): MarketGroup {
    return when (sportId) {
        AppSports.FOOTBALL.id -> MarketGroup.FOOTBAL_MARKETS
        AppSports.TENNIS.id -> MarketGroup.TENNIS_MARKETS
        AppSports.BASKETBALL.id -> MarketGroup.BASKETBALL
        AppSports.AMERICAN_FOOTBAL.id -> MarketGroup.AMERICAN_FOOTBALL
        AppSports.HOCKEY.id -> MarketGroup.FIELD_HOCKEY
        AppSports.TABLE_TENNIS.id -> MarketGroup.TABLE_TENNIS
        AppSports.BASEBALL.id -> MarketGroup.BASE_BALL
        AppSports.BEACH_VOLLEYBALL.id -> MarketGroup.BEACH_VOLLEYBALL
        AppSports.AUSSIE_RULES.id -> MarketGroup.AUSI_RULLES
        AppSports.RUGBY.id -> MarketGroup.RUGBY
        AppSports.VOLLEYBAL.id -> MarketGroup.VOLLEYBALL
        AppSports.BADMINTON.id -> MarketGroup.BADMINTON
        AppSports.BASKET_3_ON_3.id -> MarketGroup.BASKET_3_ON_3
        AppSports.BOWLS.id -> MarketGroup.BOWLS
        AppSports.BOXING.id -> MarketGroup.BOXING
        AppSports.CRICKET.id -> MarketGroup.CRICKET
        AppSports.COUNTER_STRIKE.id -> MarketGroup.CS
        AppSports.DARTS.id -> MarketGroup.DARTS
        AppSports.DOTA.id -> MarketGroup.DOTA
        AppSports.DOTA_UNDERLORDS.id -> MarketGroup.DOTA
        AppSports.LOL.id -> MarketGroup.LOL
        AppSports.BEACH_SOCCER.id -> MarketGroup.BEACH_SOCCER
        AppSports.STAR_CRAFT.id -> MarketGroup.SC
        AppSports.FUTSAL.id -> MarketGroup.FUTSAL
        AppSports.HANDBALL.id -> MarketGroup.HANDBALL
        AppSports.KABADDI.id -> MarketGroup.KABADDI
        AppSports.MMA.id -> MarketGroup.MMA
        AppSports.SNOOKER.id -> MarketGroup.SNOOKER
        AppSports.SOCCER_MYTH.id -> MarketGroup.SOCCKE_MYTH
        AppSports.SQUASH.id -> MarketGroup.SQUASH
        AppSports.CALL_OF_DUTY.id -> MarketGroup.DOTA
        else -> MarketGroup.FOOTBAL_MARKETS
    }
}
