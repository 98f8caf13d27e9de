/*
 * Turns each risk-free bet item into a bonus stake for the bet slip and attaches the requirements
 * read from the item's details. map walks the items and calls four converters for each one. Sports
 * and leagues are looked up by id in lists passed with the input. Events are matched against
 * requirement objects that are already built. Bet rules become translated name/value pairs, with
 * odds shown in the user's stored odds format and dates in the current app language. All lookup
 * data arrives with the input, so nothing is kept between calls.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.map

import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetBetRequirement
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetEventRequirement
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetLeagueRequirement
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetRequirements
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetSportRequirement
import com.fenlabex.bet20.extensions.capitalizeFirstChar
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.mapper.Mapper
import com.fenlabex.core.utils.oddsToStringOrNull
import com.fenlabex.network.model.response.coupon.League
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetDetails
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetItem
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetRule
import com.fenlabex.network.model.response.sport_menu.Sport
import com.fenlabex.preferences.AppPrefs

class RiskFreeBetUIMapper(
    private val appTranslationsManager: AppTranslationsManager,
    private val appLanguageManager: AppLanguageManager,
    private val appPrefs: AppPrefs,
) : Mapper<RiskFreeBetUIMapper.RiskFreeBetInputData, List<BetUseCase.Stakes.BonusStake>> {

    /**
     * Builds one stake per item, in the same order as the items. The item's issued amount becomes
     * the bonus amount, and its id becomes freeBetId.
     */
    override fun map(from: RiskFreeBetInputData): List<BetUseCase.Stakes.BonusStake> {
        return from.items.map {
            BetUseCase.Stakes.BonusStake(
                amountBonus = it.issuedAmount,
                freeBetId = it.id,
                type = BetUseCase.Stakes.BonusStake.BonusType.RISK_FREE_BET,
                riskFreeBetRequirements = RiskFreeBetRequirements(
                    sportRequirements = convertSports(it.details, from.sports),
                    leagueRequirements = convertLeagues(it.details, from.leagues),
                    eventRequirements = convertEvents(it.details, from.events),
                    betRequirements = convertRequirement(it.details),
                )
            )
        }
    }

    private fun convertRequirement(details: RiskFreeBetDetails): List<RiskFreeBetBetRequirement> {
        // The odds format is read once per item, so all four odds limits of one item use the same
        // format.
        val oddsType = appPrefs.oddsFormat.get()

        // The rules sit in a fixed display order. A rule absent from the details gives a null
        // name, and the final filter drops that entry. The percentage value comes from a string
        // template, so it is never null and the entry stays whenever its name translates.
        return mutableListOf<RiskFreeBetBetRequirement>(
            RiskFreeBetBetRequirement(
                name = details.returnType?.convertMessage(),
                value = details.returnType?.value?.toString(),
                returnType = details.returnType?.value,
            ),
            RiskFreeBetBetRequirement(
                name = details.returnPercentage?.convertMessage(),
                value = "${details.returnPercentage?.value}%",
            ),
            RiskFreeBetBetRequirement(
                name = details.state?.convertMessage(),
                value = details.state?.value
                    ?.filter { it.value }
                    ?.keys
                    ?.joinToString("/") { it.capitalizeFirstChar() },
            ),
            RiskFreeBetBetRequirement(
                name = details.betType?.convertMessage(),
                value = details.betType?.value?.joinToString("/") { it.capitalizeFirstChar() },
            ),

            // Min/Max Odds single
            RiskFreeBetBetRequirement(
                name = details.minOddsReqS?.convertMessage(),
                value = oddsToStringOrNull(details.minOddsReqS?.value?.toFloat(), oddsType),
            ),
            RiskFreeBetBetRequirement(
                name = details.maxOddsReqS?.convertMessage(),
                value = oddsToStringOrNull(details.maxOddsReqS?.value?.toFloat(), oddsType),
            ),

            // Min/Max Odds multiple
            RiskFreeBetBetRequirement(
                name = details.minOddsReqM?.convertMessage(),
                value = oddsToStringOrNull(details.minOddsReqM?.value?.toFloat(), oddsType),
            ),
            RiskFreeBetBetRequirement(
                name = details.maxOddsReqM?.convertMessage(),
                value = oddsToStringOrNull(details.maxOddsReqM?.value?.toFloat(), oddsType),
            ),

            RiskFreeBetBetRequirement(
                name = details.minOutcomes?.convertMessage(),
                value = details.minOutcomes?.value,
            ),
            RiskFreeBetBetRequirement(
                name = details.availableTill?.convertMessage(),
                value = DateUtil.getStringDate(
                    details.availableTill?.value.orZero() * 1000,
                    appLanguageManager.getCurrentAppLanguageSynchronously()
                ),
            ),
        )
            .apply {
                // Extra rules go after the fixed ones and keep their raw values. They pass through
                // the same null filter.
                addAll(
                    details.otherRules.map {
                        RiskFreeBetBetRequirement(it.convertMessage(), it.value)
                    }
                )
            }
            .filter { it.name != null && it.value != null }
    }

    /**
     * Gives one entry per sport id, in the order of the details. An id with no matching sport
     * keeps its entry with an empty name rather than being dropped. A null id list gives an empty
     * result.
     */
    private fun convertSports(
        details: RiskFreeBetDetails,
        sports: List<Sport>
    ): List<RiskFreeBetSportRequirement> {
        return details.sportId?.map { id ->
            val sport = sports.firstOrNull { it.id == id }
            RiskFreeBetSportRequirement(id, sport?.name ?: "")
        }.orEmpty()
    }

    private fun convertLeagues(
        details: RiskFreeBetDetails,
        leagues: List<League>,
    ): List<RiskFreeBetLeagueRequirement> {
        // Works like the sport lookup. A league that is not found gives an empty name and a null
        // flag URL.
        return details.leagueId?.map { id ->
            val league = leagues.firstOrNull { it.leagueId == id }
            RiskFreeBetLeagueRequirement(id, league?.name ?: "", league?.flagUrl)
        }.orEmpty()
    }

    private fun convertEvents(
        details: RiskFreeBetDetails,
        events: List<RiskFreeBetEventRequirement>
    ): List<RiskFreeBetEventRequirement> {
        // Unlike sports and leagues, an event id with no matching requirement is dropped. For
        // example, ids [1, 2] with only event 2 known yield just event 2.
        return details.eventId?.mapNotNull { id ->
            events.find { it.id == id }
        }.orEmpty()
    }

    /**
     * The display name is the translation of the rule's title. A null translation removes the
     * requirement in the filter of convertRequirement.
     */
    private fun <T> RiskFreeBetRule<T>.convertMessage(): String? {
        return appTranslationsManager.translate(title)
    }

    /**
     * Holds the risk-free bet items together with the lists that map uses to resolve sport, league
     * and event ids.
     */
    data class RiskFreeBetInputData(
        val items: List<RiskFreeBetItem>,
        val sports: List<Sport>,
        val leagues: List<League>,
        val events: List<RiskFreeBetEventRequirement>,
    )
}
