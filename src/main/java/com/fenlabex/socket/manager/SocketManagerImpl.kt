/*
 * Bridges the SocketManager interface to one SoftLabSocket instance, which is the only state the
 * class holds besides the URL provider. Connection control calls are forwarded unchanged, while
 * connectSocket first builds the websocket endpoint from the provider's base URL. Each subscribe
 * method asks the socket for a stream on one channel, narrowed to a fixed list of SocketEvent
 * kinds and, for most, decoded into a payload class. Every such stream ends with the same two
 * steps: an onCompletion that can dispose the channel, then a catch that logs upstream errors to
 * Timber.
 */
package com.fenlabex.socket.manager

import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.socket.SocketLifeCycleState
import com.fenlabex.socket.SocketMessage
import com.fenlabex.socket.SoftLabSocket
import com.fenlabex.socket.domain.events.SocketEvent
import com.fenlabex.socket.domain.events.SocketEvent.*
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

import timber.log.Timber

class SocketManagerImpl(
    private val environmentProvider: BaseUrlProvider,
    internal val socket: SoftLabSocket
) : SocketManager {

    /**
     * A getter, not a stored value, so each read returns whatever flow the socket exposes at that
     * moment.
     */
    override val reloadAllFlow: Flow<Boolean>
        get() = socket.reloadAllFlow

    override suspend fun connectSocket(token: String, tokenRefreshCallback: suspend () -> String, onNeedReconnect: () -> Unit) {
        // The base URL is read on every connect, so a changed environment takes effect on the next
        // connection. The path and protobuf format query are appended to it as they stand, with no
        // separator handling.
        socket.connectSocket("${environmentProvider.getUrl()}/connection/websocket?format=protobuf", token, tokenRefreshCallback, onNeedReconnect)
    }

    override fun reconnectSocket(token: String) {
        socket.reconnectSocket(token)
    }

    override fun closeConnection() {
        socket.closeConnection()
    }

    override fun pauseConnection() {
        socket.pauseConnection()
    }

    override suspend fun checkConnecting(): Boolean {
        return socket.checkConnecting()
    }

    override suspend fun getCurrentSocketLifecycleState(): SocketLifeCycleState {
        return socket.getCurrentSocketState()
    }

    override fun subscribeOnSocketLifecycleStateChanges(): Flow<SocketLifeCycleState> {
        return socket.subscribeOnSocketStateChanges()
    }

    override fun subscribeForChannel(channelName: String) {
        socket.subscribeOnChannel(channelName)
    }

    override fun unsubscribeChannel(channelName: String) {
        // Releases the channel in the socket; the subscribe methods below call the same
        // disposeChannel when autoDispose is set.
        socket.disposeChannel(channelName)
    }

    /**
     * Returns raw SocketMessage values rather than a decoded payload, for six events: feed up and
     * down, live odds enabled and disabled, and live bets enabled and disabled.
     */
    override fun subscribeForSportApiStatus(channelName: String, autoDispose: Boolean): Flow<SocketMessage> {
        return socket.subscribeForSportApiStatus(
            channelName,
            listOf(FEED_IS_UP, FEED_IS_DOWN, LIVE_ODDS_ENABLED, LIVE_ODDS_DISABLED, LIVE_BETS_ENABLED, LIVE_BETS_DISABLED)
        )
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }


    override fun subscribeForOddsChange(channelName: String, autoDispose: Boolean): Flow<OddsChangePayload> {
        // Takes the single event kind ODDS_CHANGE and decodes it into OddsChangePayload through
        // its Java class. The other single-event methods below follow the same shape with their
        // own event and class.
        return socket.subscribeForEvent(channelName, ODDS_CHANGE, OddsChangePayload::class.java)
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }

    override fun subscribeForSportStatusChanged(
        channelName: String,
        autoDispose: Boolean
    ): Flow<SportStatusChangedPayload> {
        return socket.subscribeForEvent(
            channelName,
            EVENT_SPORT_STATUS_CHANGED,
            SportStatusChangedPayload::class.java
        )
                .onCompletion {
                    if (autoDispose) {
                        socket.disposeChannel(channelName)
                    }
                }
                .catch { Timber.e(it) }
    }

    override fun subscribeEventStatusChanged(channelName: String, autoDispose: Boolean): Flow<SocketEvent> {
        // Emits only the event kind, not a payload, so collectors learn that a live event closed,
        // ended, stopped or went live but get no details about it.
        return socket.subscribeForEvents(
            channelName,
            listOf(EVENT_CLOSED, EVENT_ENDED, EVENT_STOPPED, EVENT_START_LIVE)
        )
            // Messages without an event are reported as UNKNOWN
            .map { it?.event ?: SocketEvent.UNKNOWN }
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }

    override fun subscribeForCouponStatus(channelName: String, autoDispose: Boolean): Flow<CouponStatusPayload> {
        return socket.subscribeForEvent(channelName, COUPON_STATUS, CouponStatusPayload::class.java)
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }

    override fun subscribeForBalanceChanged(
        channelName: String,
        autoDispose: Boolean
    ): Flow<AccountBalanceChangedPayload> {
        return socket.subscribeForEvent(
            channelName,
            ACCOUNT_BALANCE_CHANGED,
            AccountBalanceChangedPayload::class.java
        )
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }

    override fun subscribeForMyBetCashOut(channelName: String, autoDispose: Boolean): Flow<CashOutPayload> {
        return socket.subscribeForEvent(channelName, CASHOUT_CHANGE, CashOutPayload::class.java)
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }

    override fun subscribeEventChanged(channelName: String, autoDispose: Boolean): Flow<EventChangedPayload> {
        return socket.subscribeForEvent(channelName, EVENT_CHANGED, EventChangedPayload::class.java)
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }

    /**
     * Bet cancel, rollback of a cancel and settlement share one flow decoded as BasePayload, so
     * the flow's type alone does not tell which of the three arrived.
     */
    override fun subscribeForUpdateBet(channelName: String, autoDispose: Boolean): Flow<BasePayload> {
        return socket.subscribeForEvents(
            channelName,
            listOf(
                BET_CANCEL, ROLLBACK_BET_CANCEL, BET_SETTLEMENT
            ),
            BasePayload::class.java
        )
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }

    /**
     * Tips added, changed and translation changed all decode into the same TipsPayload type.
     */
    override fun subscribeForTips(channelName: String, autoDispose: Boolean): Flow<TipsPayload> {
        return socket.subscribeForEvents(
            channelName,
            listOf(
                EVENT_TIPS_ADDED, EVENT_TIPS_CHANGED, EVENT_TIPS_TRANSLATION_CHANGED
            ),
            TipsPayload::class.java
        )
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }

    /**
     * Uses the socket's broadcast-specific subscription, which yields BroadcastState values rather
     * than a payload class, for five broadcast events: added, updated, enabled, disabled and
     * removed.
     */
    override fun subscribeForBroadcast(channelName: String, autoDispose: Boolean): Flow<BroadcastState> {
        return socket.subscribeForEventsBroadcast(
            channelName,
            listOf(EVENT_BROADCAST_ADDED, EVENT_BROADCAST_UPDATED, EVENT_BROADCAST_ENABLED, EVENT_BROADCAST_DISABLED, EVENT_BROADCAST_REMOVED)
        )
            .onCompletion {
                if (autoDispose) {
                    socket.disposeChannel(channelName)
                }
            }
            .catch { Timber.e(it) }
    }
}
