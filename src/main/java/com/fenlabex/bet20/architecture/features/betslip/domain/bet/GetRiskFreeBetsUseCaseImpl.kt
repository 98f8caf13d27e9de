/*
 * Builds the bonus stakes for the user's active risk free bets by chaining three remote calls: the
 * active bets, the sports in the current app language, and the events those bets reference. The
 * bets response drives the rest, since its items supply both the event ids to fetch and the league
 * values, and all four collections are merged by RiskFreeBetUIMapper. A failed call is logged with
 * Timber and replaced by an empty list, so a failure gives fewer or no stakes rather than an
 * exception.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import com.fenlabex.bet20.architecture.features.betslip.data.bet.BetRepository
import com.fenlabex.bet20.architecture.features.betslip.domain.map.RiskFreeBetUIMapper
import com.fenlabex.bet20.architecture.features.betslip.domain.map.SportRulesRiskFreeBetUIMapper
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRequestData
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetEventRequirement
import com.fenlabex.core.domain.enums.RelationTypes
import com.fenlabex.network.model.response.sport_menu.Sport
import com.fenlabex.network.retrofit.ApiResult
import timber.log.Timber

class GetRiskFreeBetsUseCaseImpl internal constructor(
    private val eventListRepository: EventListRepository,
    private val riskFreeBetUIMapper: RiskFreeBetUIMapper,
    private val sportRulesRiskFreeBetUIMapper: SportRulesRiskFreeBetUIMapper,
    private val appLanguageManager: AppLanguageManager
) : GetRiskFreeBetsUseCase {
    /**
     * Unlike the other dependencies, this repository is created by the class itself instead of
     * being passed to the constructor.
     */
    private val betRepository = BetRepository()

    override suspend fun execute(input: Unit): List<BetUseCase.Stakes.BonusStake> {
        val riskFreeBetResult = betRepository.getActiveRiskFreeBets()
        return when(riskFreeBetResult) {
            is ApiResult.Error -> {
                // When the bets call fails, sports and events are never requested and the caller
                // gets no stakes.
                Timber.e(riskFreeBetResult.throwable)
                emptyList()
            }
            is ApiResult.Success -> {
                // Sports are loaded even when no item names an event, and a failure here still
                // lets mapping continue with an empty sport list.
                val sports = loadSports()
                // Unique ids of all events referenced by the active risk free bets
                val eventsIds = riskFreeBetResult.value.items
                    .map { it.details.eventId ?: emptyList() }
                    .flatten()
                    .distinct()
                val events = loadEvents(eventsIds)
                // Leagues come from the bets response itself, not from the event request, and
                // unlike the event ids they are not deduplicated across items.
                val leagues = riskFreeBetResult.value.items.map { it.leagues.values }.flatten()

                riskFreeBetUIMapper.map(
                    RiskFreeBetUIMapper.RiskFreeBetInputData(
                        riskFreeBetResult.value.items, sports, leagues, events
                    )
                )
            }
        }
    }

    /**
     * Returns the sports for the current app language, or an empty list if the request fails.
     */
    private suspend fun loadSports(): List<Sport> {
        val currentLanguageSynchronously =
            appLanguageManager.getCurrentAppLanguageSynchronously()

        val sportsResult =
            betRepository.getSports(currentLanguageSynchronously.lang)
        return when(sportsResult) {
            is ApiResult.Error -> {
                Timber.e(sportsResult.throwable)
                emptyList()
            }
            is ApiResult.Success -> {
                sportsResult.value.sports
            }
        }
    }

    private suspend fun loadEvents(eventsIds: List<Long>): List<RiskFreeBetEventRequirement> {
        // Skips the network call when no bet names an event, for example when every item's eventId
        // is null and so maps to an empty list.
        if(eventsIds.isEmpty()) return emptyList()

        val eventListRequestData =
            createEventListRequestData(eventsIds)

        val eventsResult =
            eventListRepository.getEventList(eventListRequestData)

        return when(eventsResult) {
            is ApiResult.Error -> {
                Timber.e(eventsResult.throwable)
                emptyList()
            }
            is ApiResult.Success -> {
                // Passes the response relations and events together to the mapper, which turns
                // them into the event requirements.
                sportRulesRiskFreeBetUIMapper.map(
                    SportRulesRiskFreeBetUIMapper.SportInputData(
                        eventsResult.value.relations,
                        eventsResult.value.events
                    )
                )
            }
        }
    }

    private fun createEventListRequestData(eventIdList: List<Long>): EventListRequestData {

        // Asks the server to include these related entities with each event, so odds, league,
        // categories, competitors, sport, tips and additional info arrive in the same response.
        val relations =
            listOf(
                RelationTypes.ODDS.value,
                RelationTypes.LEAGUE.value,
                RelationTypes.SPORT_CATEGORIES.value,
                RelationTypes.COMPETITORS.value,
                RelationTypes.SPORT.value,
                RelationTypes.TIPS.value,
                RelationTypes.ADDITIONAL_INFO.value,
            )
        val currentLanguageSynchronously =
            appLanguageManager.getCurrentAppLanguageSynchronously()

        return EventListRequestData(
            lang = currentLanguageSynchronously.lang,
            eventIdList = eventIdList,
            relations = relations
        )
    }
}
