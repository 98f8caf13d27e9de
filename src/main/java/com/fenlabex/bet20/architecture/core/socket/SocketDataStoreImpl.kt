/*
 * Connects the sportsbook socket and exposes its channels as typed flows for events, leagues,
 * seasons, stages, and per-user bets and balance. restartConnection and reconnectSocket launch
 * work in the class's own root scope. The first pauses, connects with a token from
 * WebSocketRepository, then folds SPORTS_BOOK status events into _apiStatusFlow. The second waits
 * in 5 s steps until a non-blank token exists. jobDuringConnection holds the one live reconnect
 * loop, which a new reconnect or pauseConnection cancels. Most subscribe methods build a channel
 * name from a type prefix plus an id, join it through SocketManager, and return SocketManager's
 * flow for it.
 */
package com.fenlabex.bet20.architecture.core.socket

import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.sse.data.WebSocketRepository
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.socket.SocketChannelType
import com.fenlabex.socket.SocketMessage
import com.fenlabex.socket.domain.events.SocketEvent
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
import com.fenlabex.socket.logger.SocketLogger
import com.fenlabex.socket.manager.SocketManager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements SocketDataStore by delegating to SocketManager; userAlreadyLoggedInManager is used
 * only to build the repository and dispatchers only to build the scope, so neither is kept as a
 * property.
 */
class SocketDataStoreImpl(
    private val socketManager: SocketManager,
    private val socketLogger: SocketLogger,
    userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    dispatchers: AppDispatchers,
) : SocketDataStore {

    /**
     * Supplies the token for the first connect, for SocketManager's refresh callback and for every
     * reconnect attempt.
     */
    private val repository = WebSocketRepository(userAlreadyLoggedInManager)
    /**
     * Holds only the latest reconnect coroutine and is null until the first reconnectSocket call;
     * restartConnection's coroutine is never stored here, so pauseConnection does not stop it.
     */
    private var jobDuringConnection: Job? = null

    /**
     * The three values passed are all 1, so until a status event arrives the feed, live odds and
     * live bets all read as up.
     */
    private val _apiStatusFlow = MutableStateFlow(SportApiStatus(1, 1, 1))
    override val apiStatusFlow: Flow<SportApiStatus> get() = _apiStatusFlow.filterNotNull()

    override val reloadAllFlow: Flow<Boolean> get() = socketManager.reloadAllFlow

    /**
     * Synchronous snapshot of the same state for callers outside a coroutine.
     */
    override val apiStatus: SportApiStatus get() = _apiStatusFlow.value

    /**
     * Scope for every coroutine this class starts; its handler receives an uncaught throwable and
     * logs it through Timber with the stack trace as the message.
     */
    val coroutineScope = RootCoroutineScope("SocketDataStoreImpl", dispatcher = dispatchers) {
        Timber.e(it.stackTraceToString(), it)
    }

    /**
     * Pausing first drops any current connection before a new one is made. On any exception it
     * waits 5 s and calls itself again, so a failing connect keeps retrying until it succeeds or
     * the coroutine is cancelled.
     */
    private suspend fun createAndConnectSocket() {
        try {
            socketManager.pauseConnection()
            connect(socketManager)
            // Runs only after connect returns, and each successful pass launches another collector
            // in coroutineScope.
            subscribeSportApiStatus()
        } catch (e: Exception) {
            Timber.e(e)
            delay(5000)
            createAndConnectSocket()
        }
    }

    /**
     * Passes the current token, or an empty string when the repository returns null, plus two
     * callbacks: one fetches a fresh token when SocketManager asks, the other sends
     * SocketManager's reconnect requests into reconnectSocket and its token-wait loop.
     */
    private suspend fun connect(socketManager: SocketManager) {
        socketManager.connectSocket(
            token = repository.getToken() ?: "",
            tokenRefreshCallback = { repository.getToken() ?: "" },
            onNeedReconnect = { reconnectSocket() }
        )
    }

    /**
     * The launched job is not kept, so neither pauseConnection nor reconnectSocket cancels it;
     * withDelay adds a 5 s wait before the first attempt.
     */
    override fun restartConnection(withDelay: Boolean) {
        coroutineScope.launch {
            if (withDelay) delay(5000)
            createAndConnectSocket()
        }
    }

    override fun reconnectSocket() {

        // Cancelling first keeps at most one reconnect loop alive; a second call during a wait
        // starts the 5 s cycle over.
        jobDuringConnection?.cancel()

        jobDuringConnection = coroutineScope.launch {
            // Retries every 5 s until a non-blank token is available
            suspend fun tryReconnect() {
                try {
                    // Example: token null at 0 s and 5 s and set by 10 s gives three getToken
                    // calls, then a single socketManager.reconnectSocket.
                    val token: String = repository.getToken() ?: ""
                    if (token.isNotBlank()) {
                        socketLogger.showCommonLog("reconnectSocket token received")
                        socketManager.reconnectSocket(token)
                    } else {
                        socketLogger.showCommonLog("reconnectSocket token is empty try after 5000 ms")
                        delay(5_000)
                        tryReconnect()
                    }
                } catch (e: CancellationException) {
                    // Cancellation from reconnectSocket or pauseConnection lands here and is only
                    // logged, so the loop ends without a restart.
                    Timber.e(e)
                } catch (e: Exception) {
                    socketLogger.showCommonLog("reconnectSocket onError: ${e.message ?: ""}")
                    Timber.e(e)
                    // Any other failure falls back to the full pause-and-connect path in a
                    // separate coroutine, relying on the interface's default for withDelay.
                    restartConnection()
                }
            }
            tryReconnect()
        }
    }

    override fun pauseConnection() {
        // Cancelled before pausing so a pending loop cannot reconnect right after the pause.
        jobDuringConnection?.cancel()
        socketManager.pauseConnection()
    }

    private fun subscribeSportApiStatus() {
        subscribeForSportApiStatus().onEach { message ->
            _apiStatusFlow.value = when (message?.event) {
                SocketEvent.FEED_IS_UP -> _apiStatusFlow.value.copy(feedIsUp = 1)
                SocketEvent.FEED_IS_DOWN -> _apiStatusFlow.value.copy(feedIsUp = 0)
                SocketEvent.LIVE_ODDS_ENABLED -> _apiStatusFlow.value.copy(liveOddsEnabled = 1)
                SocketEvent.LIVE_ODDS_DISABLED -> _apiStatusFlow.value.copy(liveOddsEnabled = 0)
                SocketEvent.LIVE_BETS_ENABLED -> _apiStatusFlow.value.copy(liveBetsEnabled = 1)
                SocketEvent.LIVE_BETS_DISABLED -> _apiStatusFlow.value.copy(liveBetsEnabled = 0)
                else -> _apiStatusFlow.value
            }
        }.launchIn(coroutineScope)
    }

    override fun subscribeForSportApiStatus(autoDispose: Boolean): Flow<SocketMessage> {
        // Joins SPORTS_BOOK before asking for its status flow; subscribeSportApiStatus calls this
        // with no argument, so the interface's default autoDispose applies there.
        val sportsBookChannel = SocketChannelType.SPORTS_BOOK.id
        socketManager.subscribeForChannel(channelName = sportsBookChannel)
        return socketManager.subscribeForSportApiStatus(channelName = sportsBookChannel, autoDispose = autoDispose)
    }

    /**
     * Appends the id as text to the type's prefix, e.g. eventType 1 and eventId 42 give
     * SB_LEAGUES.id followed by "42". Any eventType outside 0–3 throws, and every caller lets that
     * exception pass to its own caller.
     */
    private fun getSportBookEventChannel(eventId: Long, eventType: Int): String {
        return when (eventType) {
            EVENT_TYPE -> SocketChannelType.SB_EVENTS.id + eventId
            LEAGUE_TYPE -> SocketChannelType.SB_LEAGUES.id + eventId
            SEASONS_TYPE -> SocketChannelType.SB_SEASONS.id + eventId
            STAGES_TYPE -> SocketChannelType.SB_STAGES.id + eventId
            else -> {
                throw Exception("eventType cannot be mapped to a channel")
            }
        }
    }

    override fun unsubscribeSportBookEvents(eventId: Long, eventType: Int) {
        // Builds the name the same way, so it must get the eventId and eventType used to subscribe
        // or it leaves a different channel.
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        socketManager.unsubscribeChannel(channelName = subscribeForSportBookAllEventsChannel)
    }

    override fun unsubscribeChannel(channelName: String) = socketManager.unsubscribeChannel(channelName)

    override fun subscribeForTips(eventId: Long, eventType: Int): Flow<TipsPayload> {
        // Unlike most subscribe methods, this one does not call subscribeForChannel, and
        // autoDispose is always true.
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        return socketManager.subscribeForTips(
            channelName = subscribeForSportBookAllEventsChannel,
            true
        )
    }

    override fun subscribeForBroadcast(
        eventId: Long,
        eventType: Int
    ): Flow<BroadcastState> {
        // Same as subscribeForTips: no channel join here, and autoDispose is fixed to true.
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        return socketManager.subscribeForBroadcast(
            channelName = subscribeForSportBookAllEventsChannel,
            true
        )
    }

    override fun subscribeForSportBookAllEvents(eventId: Long, eventType: Int, autoDispose: Boolean): SportsBookSocketEvents {
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        // Joins the channel once, then bundles the channel name with five flows from it: odds,
        // sport status, mapped event status, event changes and bet updates, all using the caller's
        // autoDispose.
        socketManager.subscribeForChannel(channelName = subscribeForSportBookAllEventsChannel)
        return SportsBookSocketEvents(
            subscribeForSportBookAllEventsChannel,
            socketManager.subscribeForOddsChange(
                channelName = subscribeForSportBookAllEventsChannel,
                autoDispose = autoDispose
            ),
            socketManager.subscribeForSportStatusChanged(
                channelName = subscribeForSportBookAllEventsChannel,
                autoDispose = autoDispose
            ),
            socketManager.subscribeEventStatusChanged(
                channelName = subscribeForSportBookAllEventsChannel,
                autoDispose = autoDispose
            ).map {
                // Socket events other than the four listed become UNDEFINED rather than being
                // dropped; e.g. EVENT_START_LIVE gives ONLINE.
                when (it) {
                    SocketEvent.EVENT_CLOSED -> EventStatus.CLOSED
                    SocketEvent.EVENT_ENDED -> EventStatus.ENDED
                    SocketEvent.EVENT_STOPPED -> EventStatus.STOPPED
                    SocketEvent.EVENT_START_LIVE -> EventStatus.ONLINE
                    else -> EventStatus.UNDEFINED
                }
            }.map {
                // The result carries the eventId and eventType of this request, not values read
                // from the message.
                EventStatusData(eventId = eventId, eventStatus = it, eventType = eventType)
            },
            socketManager.subscribeEventChanged(
                channelName = subscribeForSportBookAllEventsChannel,
                autoDispose = autoDispose
            ),
            socketManager.subscribeForUpdateBet(
                subscribeForSportBookAllEventsChannel,
                autoDispose
            )
        )
    }

    override fun subscribeForOddsChange(
        eventId: Long,
        eventType: Int,
        autoDispose: Boolean
    ): Flow<OddsChangePayload> {
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        socketManager.subscribeForChannel(channelName = subscribeForSportBookAllEventsChannel)
        return socketManager.subscribeForOddsChange(
            channelName = subscribeForSportBookAllEventsChannel,
            autoDispose = autoDispose
        )
    }

    override fun subscribeForSportStatusChanged(
        eventId: Long,
        eventType: Int,
        autoDispose: Boolean
    ): Flow<SportStatusChangedPayload> {
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        socketManager.subscribeForChannel(channelName = subscribeForSportBookAllEventsChannel)
        return socketManager.subscribeForSportStatusChanged(
            channelName = subscribeForSportBookAllEventsChannel,
            autoDispose = autoDispose
        )
    }

    override fun subscribeEventStatusChanged(eventId: Long, eventType: Int, autoDispose: Boolean): Flow<EventStatusData> {
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        socketManager.subscribeForChannel(channelName = subscribeForSportBookAllEventsChannel)
        return socketManager.subscribeEventStatusChanged(
            channelName = subscribeForSportBookAllEventsChannel,
            autoDispose = autoDispose
        ).map {
            // Same mapping as in subscribeForSportBookAllEvents, so a change to one must be copied
            // to the other.
            when (it) {
                SocketEvent.EVENT_CLOSED -> EventStatus.CLOSED
                SocketEvent.EVENT_ENDED -> EventStatus.ENDED
                SocketEvent.EVENT_STOPPED -> EventStatus.STOPPED
                SocketEvent.EVENT_START_LIVE -> EventStatus.ONLINE
                else -> EventStatus.UNDEFINED
            }
        }.map {
            EventStatusData(eventId = eventId, eventStatus = it, eventType = eventType)
        }
    }

    override fun subscribeEventChanged(eventId: Long, eventType: Int): Flow<EventChangedPayload> {
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        socketManager.subscribeForChannel(channelName = subscribeForSportBookAllEventsChannel)
        // autoDispose is fixed to true here, whatever the caller needs.
        return socketManager.subscribeEventChanged(
            channelName = subscribeForSportBookAllEventsChannel,
            autoDispose = true
        )
    }

    /**
     * Coupon status and balance changes share the USER_COMMON channel for the same user, so the
     * bet slip's collection ending must not dispose the channel the balance still listens on.
     */
    override fun subscribeForCouponStatus(userId: Long): Flow<CouponStatusPayload> {
        // Builds the same channel name as subscribeForBalanceChanged for the same userId.
        val myBetChannel = SocketChannelType.USER_COMMON.id + userId
        socketManager.subscribeForChannel(channelName = myBetChannel)
        return socketManager.subscribeForCouponStatus(channelName = myBetChannel, autoDispose = false)
    }

    /**
     * Cash-out does not auto-dispose either.
     */
    override fun subscribeForMyBetCashOut(userId: Long): Flow<CashOutPayload> {
        // A separate per-user channel from USER_COMMON, joined before its flow is requested.
        val myBetCashOutChannel = SocketChannelType.USER_MY_BETS_CASH_OUT.id + userId
        socketManager.subscribeForChannel(channelName = myBetCashOutChannel)
        return socketManager.subscribeForMyBetCashOut(channelName = myBetCashOutChannel, autoDispose = false)
    }

    override fun subscribeForUpdateBet(eventId: Long, eventType: Int): Flow<BasePayload> {
        val subscribeForSportBookAllEventsChannel = getSportBookEventChannel(eventId, eventType)
        socketManager.subscribeForChannel(channelName = subscribeForSportBookAllEventsChannel)

        // The channel goes positionally and autoDispose is fixed to true.
        return socketManager.subscribeForUpdateBet(
            subscribeForSportBookAllEventsChannel,
            autoDispose = true
        )
    }

    override fun subscribeForBalanceChanged(userId: Long): Flow<AccountBalanceChangedPayload> {
        val myBetChannel = SocketChannelType.USER_COMMON.id + userId
        socketManager.subscribeForChannel(channelName = myBetChannel)
        // Joins the shared USER_COMMON channel with autoDispose true, unlike the coupon flow on
        // that same channel, which passes false.
        return socketManager.subscribeForBalanceChanged(channelName = myBetChannel, autoDispose = true)
    }

    /**
     * The only eventType values getSportBookEventChannel accepts; any other value throws there.
     */
    private companion object {
        const val EVENT_TYPE = 0
        const val LEAGUE_TYPE = 1
        const val SEASONS_TYPE = 2
        const val STAGES_TYPE = 3
    }
}
