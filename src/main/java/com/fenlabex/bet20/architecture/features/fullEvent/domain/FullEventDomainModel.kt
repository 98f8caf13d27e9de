/*
 * Gathers data-layer types and network payloads into one value describing a full event. Most parts
 * are nullable, so readers must handle their absence; players and broadcastLink are not nullable.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.domain

import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventEvent
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventPlayer
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventResult
import com.fenlabex.network.model.response.AttributesPayload
import com.fenlabex.network.model.response.events.MatchStatisticData

/**
 * groups is the only var and can be reassigned after construction; every other field is fixed, so
 * changing one means using copy().
 */
data class FullEventDomainModel(
    var groups: List<String>,
    val event: FullEventEvent?,
    val attributes: AttributesPayload?,
    val status: FullEventResult?,
    val players: List<FullEventPlayer>,
    val markets: List<FullEventMarket>?,
    val marketsWithTip: List<FullEventMarket>?,
    val relations: FullEventRelations?,
    val generalFields: GeneralFieldsForEvent?,
    val broadcastLink : String,
    val redCards: MatchStatisticData?
)
