/*
 * Gathers an event's details, relations, attributes, status and red-card statistics into one
 * value, and every field is nullable, so any of them may be absent.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventEvent
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventRelations
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventResult
import com.fenlabex.network.model.response.AttributesPayload
import com.fenlabex.network.model.response.events.MatchStatisticData

/**
 * Being a data class, equality compares all five fields, and copy() replaces only the fields
 * passed.
 */
data class GeneralFields(
    val event: FullEventEvent?,
    val relations: FullEventRelations?,
    val attributes: AttributesPayload?,
    val status: FullEventResult?,
    val redCards: MatchStatisticData?,
)
