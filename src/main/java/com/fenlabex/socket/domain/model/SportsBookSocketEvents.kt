/*
 * Bundles a channel name with five separate payload flows, so consumers collect each kind of
 * socket update on its own stream.
 */
package com.fenlabex.socket.domain.model

import com.fenlabex.socket.domain.model.payload.BasePayload
import com.fenlabex.socket.domain.model.payload.EventChangedPayload
import com.fenlabex.socket.domain.model.payload.EventStatusData
import com.fenlabex.socket.domain.model.payload.OddsChangePayload
import com.fenlabex.socket.domain.model.payload.SportStatusChangedPayload
import kotlinx.coroutines.flow.Flow

data class SportsBookSocketEvents(
    val channelName: String,
    val oddsChangeFlow: Flow<OddsChangePayload>,
    val sportStatusChangedFlow: Flow<SportStatusChangedPayload>,
    val eventStatusDataFlow: Flow<EventStatusData>,
    val eventChangedFlow: Flow<EventChangedPayload>,
    val updateBetFlow: Flow<BasePayload>
)
