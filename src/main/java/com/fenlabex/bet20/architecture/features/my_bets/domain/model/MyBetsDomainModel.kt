/*
 * Groups bet records with the lookup lists that accompany them: MyBetsDomainModel holds an
 * optional list of bets, a statuses string and an OverviewData of events, competitors, results,
 * leagues, players and sport categories. Each bet keeps its raw integer status, and getMyBetStatus
 * turns that into a MyBetStatus.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.model

import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.bet20.model.events.Relations
import com.fenlabex.network.model.response.Cashout
import com.fenlabex.network.model.response.common.Detail
import com.fenlabex.network.model.response.events.Competitor
import com.fenlabex.network.model.response.events.Event
import com.fenlabex.network.model.response.events.Player
import com.fenlabex.network.model.response.preMatch.League
import com.fenlabex.network.model.response.preMatch.SportCategory
import com.fenlabex.network.model.response.sport_status.SportStatus

/**
 * bets is nullable, so callers must handle null apart from an empty list.
 */
data class MyBetsDomainModel(
    val bets: List<MyBetsDomainModelBets>?,
    val statuses: String,
    val overviewData: OverviewData
) {

    /**
     * page defaults to 0 and oldAmount and riskFreeBet default to null, so they may be omitted;
     * cashout is required while win may be null.
     */
    data class MyBetsDomainModelBets(
        val status: Int,
        val details: List<Detail>,
        val couponId: Long,
        val betId: Long,
        val myBetType: MyBetsTypeDomain?,
        val myBetsMultiBetOverview: MyBetsMultiBetDomainOverview?,
        val betText: String,
        val idText: String,
        val dateText: String,
        val relations: Relations?,
        val type: Int,
        val event: Event?,
        val isFreeBet: Boolean,
        val page: Int = 0,
        val cashout: Cashout,
        val win: Float?,
        val oldAmount: Float? = null,
        val hasCashoutAmount: Boolean,
        val currencyCode: String,
        val isShareable: Boolean,
        val riskFreeBet: BetHistoryRiskFreeBet? = null
    ) {
        /**
         * Matches status against each BetStatus value in turn; any code equal to none of WIN,
         * LOSE, RETURN or CASHOUTED, unknown codes included, yields PENDING.
         */
        fun getMyBetStatus(): MyBetStatus {
            return when (status) {
                BetStatus.WIN.value -> MyBetStatus.MY_BET_WIN
                BetStatus.LOSE.value -> MyBetStatus.MY_BET_LOSE
                BetStatus.RETURN.value -> MyBetStatus.MY_BET_RETURN
                BetStatus.CASHOUTED.value -> MyBetStatus.MY_BET_CASHOUTED
                else -> MyBetStatus.PENDING
            }
        }
    }

    /**
     * All six lists are non-null, so an empty overview needs six empty lists.
     */
    data class OverviewData(
        val events: List<Event>,
        val competitors: List<Competitor>,
        val results: List<SportStatus>,
        val leagues: List<League>,
        val players: List<Player>,
        val sportCategories: List<SportCategory>
    )

}
