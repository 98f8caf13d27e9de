/*
 * Wraps odds-change and sport-status payloads in one closed event type, so a when over it can
 * cover both cases exhaustively.
 */
package com.fenlabex.socket.domain.model

import com.fenlabex.socket.domain.model.payload.OddsChangePayload
import com.fenlabex.socket.domain.model.payload.SportStatusChangedPayload

sealed interface SportBookEvent {
    data class OddsChange(
        val payload: OddsChangePayload
    ) : SportBookEvent

    data class SportStatusChanged(
        val payload: SportStatusChangedPayload
    ) : SportBookEvent
}
