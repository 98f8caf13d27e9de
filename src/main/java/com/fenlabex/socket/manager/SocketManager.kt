/*
 * Defines the contract for one websocket connection: lifecycle control through connect, reconnect,
 * pause and close, queries for the current lifecycle state, and per-channel subscriptions. Most
 * subscribe methods take a channel name and an autoDispose flag and return a Flow of one typed
 * payload, so callers collect messages without parsing them. subscribeForChannel and
 * unsubscribeChannel take only the channel name and return nothing. Lifecycle state changes are
 * also exposed as their own Flow.
 */
package com.fenlabex.socket.manager

import com.fenlabex.socket.SocketLifeCycleState
import com.fenlabex.socket.SocketMessage
import com.fenlabex.socket.domain.events.SocketEvent
import com.fenlabex.socket.domain.model.BroadcastState
import com.fenlabex.socket.domain.model.payload.AccountBalanceChangedPayload
import com.fenlabex.socket.domain.model.payload.BasePayload
import com.fenlabex.socket.domain.model.payload.CashOutPayload
import com.fenlabex.socket.domain.model.payload.CouponStatusPayload
import com.fenlabex.socket.domain.model.payload.EventChangedPayload
import com.fenlabex.socket.domain.model.payload.OddsChangePayload
import com.fenlabex.socket.domain.model.payload.SportStatusChangedPayload
import com.fenlabex.socket.domain.model.payload.TipsPayload
import kotlinx.coroutines.flow.Flow

interface SocketManager {
    val reloadAllFlow: Flow<Boolean>

    suspend fun checkConnecting(): Boolean

    suspend fun getCurrentSocketLifecycleState(): SocketLifeCycleState

    /**
     * Takes only a token; unlike connectSocket it gets no refresh callback or reconnect hook and
     * does not suspend.
     */
    fun reconnectSocket(token: String)

    /**
     * tokenRefreshCallback is asked for a new token when the server reports the current one expired.
     */
    suspend fun connectSocket(token: String, tokenRefreshCallback: suspend () -> String, onNeedReconnect: () -> Unit)

    fun pauseConnection()

    fun closeConnection()

    fun subscribeForChannel(channelName: String)

    fun subscribeOnSocketLifecycleStateChanges(): Flow<SocketLifeCycleState>

    fun subscribeEventChanged(channelName: String, autoDispose: Boolean): Flow<EventChangedPayload>

    /**
     * Emits SocketEvent rather than a dedicated payload class.
     */
    fun subscribeEventStatusChanged(channelName: String, autoDispose: Boolean): Flow<SocketEvent>

    fun subscribeForOddsChange(channelName: String, autoDispose: Boolean): Flow<OddsChangePayload>

    fun subscribeForTips(channelName: String, autoDispose: Boolean): Flow<TipsPayload>

    fun unsubscribeChannel(channelName: String)

    fun subscribeForBroadcast(channelName: String, autoDispose: Boolean): Flow<BroadcastState>

    /**
     * Returns the raw SocketMessage rather than a parsed payload, unlike its neighbours.
     */
    fun subscribeForSportApiStatus(channelName: String, autoDispose: Boolean): Flow<SocketMessage>

    fun subscribeForSportStatusChanged(channelName: String, autoDispose: Boolean): Flow<SportStatusChangedPayload>

    fun subscribeForCouponStatus(channelName: String, autoDispose: Boolean): Flow<CouponStatusPayload>

    fun subscribeForUpdateBet(channelName: String, autoDispose: Boolean): Flow<BasePayload>

    fun subscribeForBalanceChanged(channelName: String, autoDispose: Boolean): Flow<AccountBalanceChangedPayload>

    fun subscribeForMyBetCashOut(channelName: String, autoDispose: Boolean): Flow<CashOutPayload>
}
