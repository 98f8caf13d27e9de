/*
 * Declares the contract for a live sports-betting socket source. It covers connection control
 * (restart, pause, reconnect), the current API status as both a flow and a single value, and
 * subscriptions keyed by event id and type or by user id that return typed payloads. Callers
 * release subscriptions through unsubscribeSportBookEvents or unsubscribeChannel.
 */
package com.fenlabex.bet20.architecture.core.socket

import com.fenlabex.socket.SocketMessage
import com.fenlabex.socket.domain.model.BroadcastState
import com.fenlabex.socket.domain.model.SportApiStatus
import com.fenlabex.socket.domain.model.SportsBookSocketEvents
import com.fenlabex.socket.domain.model.payload.AccountBalanceChangedPayload
import com.fenlabex.socket.domain.model.payload.BasePayload
import com.fenlabex.socket.domain.model.payload.CashOutPayload
import com.fenlabex.socket.domain.model.payload.CouponStatusPayload
import com.fenlabex.socket.domain.model.payload.EventChangedPayload
import com.fenlabex.socket.domain.model.payload.EventStatusData
import com.fenlabex.socket.domain.model.payload.OddsChangePayload
import com.fenlabex.socket.domain.model.payload.SportStatusChangedPayload
import com.fenlabex.socket.domain.model.payload.TipsPayload
import kotlinx.coroutines.flow.Flow

interface SocketDataStore {

    /**
     * Defaults to an immediate restart; pass true to ask for a delayed one.
     */
    fun restartConnection(withDelay: Boolean = false)

    val apiStatusFlow: Flow<SportApiStatus>

    val apiStatus: SportApiStatus

    /**
     * Unlike the event subscriptions below, autoDispose defaults to true here, and the flow
     * carries raw SocketMessage values rather than a typed payload.
     */
    fun subscribeForSportApiStatus(autoDispose: Boolean = true): Flow<SocketMessage>

    /**
     * Returns a SportsBookSocketEvents value rather than a Flow, unlike every other subscribe
     * method here.
     */
    fun subscribeForSportBookAllEvents(
        eventId: Long,
        eventType: Int,
        autoDispose: Boolean = false
    ): SportsBookSocketEvents

    fun subscribeForCouponStatus(userId: Long): Flow<CouponStatusPayload>

    fun subscribeForBroadcast(eventId: Long, eventType: Int): Flow<BroadcastState>

    fun subscribeForOddsChange(
        eventId: Long,
        eventType: Int,
        autoDispose: Boolean = false
    ): Flow<OddsChangePayload>

    fun subscribeEventStatusChanged(
        eventId: Long,
        eventType: Int,
        autoDispose: Boolean = false
    ): Flow<EventStatusData>

    fun subscribeForUpdateBet(
        eventId: Long,
        eventType: Int
    ): Flow<BasePayload>

    fun subscribeForSportStatusChanged(
        eventId: Long,
        eventType: Int,
        autoDispose: Boolean = false
    ): Flow<SportStatusChangedPayload>

    fun subscribeForMyBetCashOut(userId: Long): Flow<CashOutPayload>

    fun subscribeEventChanged(eventId: Long, eventType: Int): Flow<EventChangedPayload>

    fun unsubscribeSportBookEvents(
        eventId: Long,
        eventType: Int
    )

    fun pauseConnection()

    fun unsubscribeChannel(channelName: String)

    fun subscribeForBalanceChanged(userId: Long): Flow<AccountBalanceChangedPayload>

    fun subscribeForTips(eventId: Long, eventType: Int): Flow<TipsPayload>

    val reloadAllFlow: Flow<Boolean>

    fun reconnectSocket()
}
