/*
 * Immutable snapshot of one event's header data passed to EventInfoView.loadData, where
 * eventStatus picks the prematch or live layout, needUpdateScoreView gates the score block, and
 * kicker selects a side's icon.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.presentation

import com.fenlabex.bet20.architecture.features.fullEvent.presentation.GeneralFields
import com.fenlabex.network.model.response.events.EventStatus

data class EventInfoPresentationModel(
    val team1text: String,
    val team2text: String,
    val team1FlagUrl: String,
    val team2FlagUrl: String,
    val isPeriodTimeVisible: Boolean,
    val periodTimeText: String,
    val periodDetailsText: String,
    val eventTime: String,
    val eventStatus: EventStatus,
    val needUpdateScoreView: Boolean,
    val generalFields: GeneralFields,
    val kicker: Int?
)
