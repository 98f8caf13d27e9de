/*
 * Converts event records into risk-free-bet requirement entries, one per event and in the same
 * order, filling in competitor and league names by looking up ids in the accompanying relations.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.map

import com.fenlabex.bet20.architecture.features.eventlist.data.EventData
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetEventRequirement
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.mapper.Mapper

internal class SportRulesRiskFreeBetUIMapper :
    Mapper<SportRulesRiskFreeBetUIMapper.SportInputData, List<RiskFreeBetEventRequirement>> {

    override fun map(from: SportInputData) = from.events.map { item ->
        RiskFreeBetEventRequirement(
            id = item.id,
            name = "${from.relations.competitors.find { it.id == item.competitor1Id }?.name.orEmpty()} / ${from.relations.competitors.find { it.id == item.competitor2Id }?.name.orEmpty()}",
            leagueName = from.relations.leagues.find { it.id == item.leagueId }?.name.orEmpty(),
            sportId = item.sportId.orZero()
        )
    }

    data class SportInputData(
        val relations: FullEventRelations,
        val events: List<EventData.Event>
    )
}
