/*
 * Wraps a Centrifuge client to connect to a socket endpoint, keep per-channel subscriptions and
 * turn channel publications into Kotlin flows. connectSocket builds a client whose listener
 * updates the lifecycle state, subscribes the channels queued while offline and signals a reload
 * once connected. Each channel subscription reads incoming publications as JSON, maps the event
 * key to a SocketEvent and emits a SocketMessage into one shared messageFlow. The subscribe
 * functions filter that flow by event and channel and decode the message's "payload" member with
 * Gson into the requested type. Channels requested before the connection opens, or saved by
 * pauseConnection, wait in subscriptionOrderList until onConnect subscribes them and clears the
 * list.
 */
package com.fenlabex.socket

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fenlabex.socket.domain.events.SocketEvent
import com.fenlabex.socket.domain.model.BaseSocketEvent
import com.fenlabex.socket.domain.model.BroadcastState
import com.fenlabex.socket.domain.model.payload.BroadcastPayload
import com.fenlabex.socket.logger.SocketLogger
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ConnectEvent
import io.github.centrifugal.centrifuge.DisconnectEvent
import io.github.centrifugal.centrifuge.ErrorEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.JoinEvent
import io.github.centrifugal.centrifuge.MessageEvent
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.PublishEvent
import io.github.centrifugal.centrifuge.RefreshEvent
import io.github.centrifugal.centrifuge.ServerJoinEvent
import io.github.centrifugal.centrifuge.ServerPublishEvent
import io.github.centrifugal.centrifuge.SubscribeErrorEvent
import io.github.centrifugal.centrifuge.SubscribeSuccessEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.TokenCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds at most one Centrifuge client at a time; lifecycle is tracked both as a plain field and as
 * a StateFlow.
 */
internal class SoftLabSocketSocketImpl(
    private val gson: Gson,
    private val socketLogger: SocketLogger
) : SoftLabSocket {

    /**
     * True from the moment connectSocket starts a client until onConnect, onDisconnect or a failed
     * connect call; closeConnection uses it to also tear down a connection that is still opening.
     */
    private var isConnecting = false
    /**
     * Replaced on each connectSocket and set to null by closeConnection, after which
     * reconnectSocket throws.
     */
    private var socketClient: Client? = null
    /**
     * Returned by subscribeOnSocketStateChanges; a StateFlow keeps only the latest value, so
     * tryEmit on it always succeeds.
     */
    private val socketLifeCycleFlow: MutableStateFlow<SocketLifeCycleState> =
        MutableStateFlow(SocketLifeCycleState.CLOSED)

    /**
     * Every message reaches each collector in order, with room for 64 a slow collector has not
     * taken yet; a new collector first gets the latest one. The null emitted on close lets the
     * subscribe functions filter out the post-close value.
     */
    private val messageFlow: MutableSharedFlow<SocketMessage?> = MutableSharedFlow(replay = 1, extraBufferCapacity = 64)
    /**
     * The buffer of one lets onConnect emit with tryEmit without suspending; with no collector at
     * that moment the signal is dropped.
     */
    private val _reloadAllFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    override val reloadAllFlow get() = _reloadAllFlow.filterNotNull()

    /**
     * Channel names waiting for an open connection, filled by subscribeOnChannel and
     * pauseConnection and drained by onConnect. Repeated names are harmless because
     * createSubscription reuses an existing map entry.
     */
    private val subscriptionOrderList: MutableList<String> = mutableListOf<String>()
    /**
     * Active subscriptions keyed by channel name, in a concurrent map so reads and writes from
     * different threads need no extra locking.
     */
    private val subscriptionsMap: MutableMap<String, Subscription> =
        ConcurrentHashMap<String, Subscription>()
    /**
     * Read by connectSocket, subscribeOnChannel, closeConnection and getCurrentSocketState; set in
     * the same callbacks that emit to socketLifeCycleFlow.
     */
    private var state: SocketLifeCycleState = SocketLifeCycleState.CLOSED

    override fun connectSocket(
        endpoint: String,
        token: String,
        tokenRefreshCallback: suspend () -> String,
        onNeedReconnect: () -> Unit
    ) {
        // Only OPENED returns early; while a connection is still opening the state is CLOSED, so a
        // second call disconnects that client and starts a new one.
        if (state == SocketLifeCycleState.OPENED) {
            return
        }

        val eventListener = object : EventListener() {
            override fun onRefresh(
                client: Client?,
                event: RefreshEvent?,
                cb: TokenCallback?
            ) {
                super.onRefresh(client, event, cb)
                // Blocks the library's calling thread until the suspend callback yields a new
                // token, then hands it back through cb. If the callback throws, the exception
                // leaves onRefresh and cb is not called.
                val refreshedToken: String = runBlocking {
                    tokenRefreshCallback()
                }
                socketLogger.showCommonLog("Token refreshed")
                cb?.Done(refreshedToken)
            }

            override fun onMessage(client: Client?, event: MessageEvent?) {
                super.onMessage(client, event)
                event?.let {
                    socketLogger.showCommonLog("Socket message event : ${String(it.data)}")
                }
            }

            override fun onJoin(client: Client?, event: ServerJoinEvent?) {
                super.onJoin(client, event)
                event?.let {
                    socketLogger.showCommonLog("Server join event : ${it.channel}")
                }
            }

            override fun onPublish(client: Client?, event: ServerPublishEvent?) {
                super.onPublish(client, event)
                event?.let {
                    socketLogger.showCommonLog("Server publish event : ${String(it.data)}")
                }
            }

            override fun onConnect(client: Client?, event: ConnectEvent?) {
                super.onConnect(client, event)
                isConnecting = false
                state = SocketLifeCycleState.OPENED
                socketLifeCycleFlow.tryEmit(SocketLifeCycleState.OPENED)
                socketLogger.showStateLog(SocketLifeCycleState.OPENED)

                // Subscribes every channel queued while offline; clearing the list afterwards
                // keeps later reconnects from subscribing them again unless pauseConnection
                // re-adds them.
                subscriptionOrderList.forEach { channelName ->
                    createSubscription(channelName)
                }
                subscriptionOrderList.clear()

                // Tell observers to reload everything after connecting
                _reloadAllFlow.tryEmit(true)
            }

            override fun onError(client: Client?, event: ErrorEvent?) {
                super.onError(client, event)
                // Marks the socket CLOSED but leaves isConnecting unchanged.
                state = SocketLifeCycleState.CLOSED
                socketLifeCycleFlow.tryEmit(SocketLifeCycleState.CLOSED)
                socketLogger.showStateLog(SocketLifeCycleState.CLOSED)
                event?.let {
                    socketLogger.showCommonLog("onError: " + it.exception.message.orEmpty())
                }
            }

            override fun onDisconnect(client: Client?, event: DisconnectEvent?) {
                super.onDisconnect(client, event)
                isConnecting = false
                state = SocketLifeCycleState.CLOSED
                socketLifeCycleFlow.tryEmit(SocketLifeCycleState.CLOSED)
                socketLogger.showStateLog(SocketLifeCycleState.CLOSED)
                event?.let {
                    socketLogger.showCommonLog("onDisconnect reason: ${it.reason} reconnect: ${it.reconnect}")
                }
                // Any reason other than the exact text "clean disconnect", including a null event,
                // calls onNeedReconnect and leaves the retry to the caller.
                if (event?.reason != "clean disconnect") {
                    onNeedReconnect()
                }
            }
        }

        // The previous client is disconnected before it is replaced, so only the newest client
        // keeps a connection.
        socketClient?.disconnect()
        socketClient = Client(endpoint, Options(), eventListener)
        socketClient?.setToken(token)
        isConnecting = true

        // A failing connect call resets isConnecting and rethrows to the caller; state keeps its
        // previous value.
        runCatching { socketClient?.connect() }
            .onFailure {
                socketLogger.showCommonLog(it.message.orEmpty())
                isConnecting = false
                throw it
            }
    }

    /**
     * Reuses the existing client; a blank token keeps the one set earlier. Throws
     * IllegalStateException when no client exists, for example after closeConnection.
     */
    override fun reconnectSocket(token: String) {
        socketClient?.run {
            if (token.isNotBlank()) {
                setToken(token)
            }
            connect()
        } ?: throw IllegalStateException("Socket client is null")
    }

    /**
     * Retries the connect call every 5000 ms by recursion until a call completes without throwing.
     */
    private suspend fun tryConnectSocket() {
        runCatching { socketClient?.connect() }
            .onFailure {
                socketLogger.showCommonLog(it.message.orEmpty())
                isConnecting = false
                delay(5000L)
                tryConnectSocket()
            }
    }

    override fun subscribeOnSocketStateChanges(): MutableStateFlow<SocketLifeCycleState> {
        return socketLifeCycleFlow
    }

    override suspend fun getCurrentSocketState(): SocketLifeCycleState {
        return state
    }

    override suspend fun checkConnecting(): Boolean {
        return isConnecting
    }

    /**
     * Does nothing unless open or connecting. Clearing the map makes the next connection build
     * fresh subscriptions, and the null emitted into messageFlow replaces the replayed last
     * message so new collectors do not receive a stale one.
     */
    override fun closeConnection() {
        if (state == SocketLifeCycleState.OPENED || isConnecting) {
            socketLogger.showCommonLog("trying to close connection...")
            subscriptionsMap.clear()
            socketClient?.disconnect()
            socketClient = null
            messageFlow.tryEmit(null)
        }
    }

    /**
     * Channel names must be copied before closeConnection clears the map, so onConnect can
     * subscribe them again after reconnecting.
     */
    override fun pauseConnection() {
        subscriptionsMap.entries.forEach { subscriptionOrderList.add(it.key) }
        closeConnection()
    }

    /**
     * Without an open client the name is queued and subscribed later by onConnect.
     */
    override fun subscribeOnChannel(channelName: String) {
        if (socketClient != null && state == SocketLifeCycleState.OPENED) {
            createSubscription(channelName)
        } else {
            socketLogger.showCommonLog("Channel \"${channelName}\" added to list")
            subscriptionOrderList.add(channelName)
        }
    }

    /**
     * An existing entry is simply subscribed again; otherwise a new subscription is created and
     * stored. If creation returns null nothing is stored and the channel is not retried.
     */
    private fun createSubscription(channelName: String) {

        if (!subscriptionsMap.containsKey(channelName)) {
            socketLogger.showCommonLog("Subscription for channel \"${channelName}\" created")
            val subscription = createChannelSubscription(channelName)
            subscription?.let {
                subscriptionsMap[channelName] = it
                it.subscribe()
            }
        } else {
            subscriptionsMap[channelName]?.subscribe()
        }
    }

    /**
     * The entry is removed only if present; the log line is written either way.
     */
    override fun disposeChannel(channelName: String) {
        socketLogger.showCommonLog("Channel \"${channelName}\" unsubscribed")
        subscriptionsMap[channelName]?.run {
            unsubscribe()
            subscriptionsMap.remove(channelName)
        }
    }

    /**
     * A subscription the client already knows for this name is subscribed and returned. Otherwise
     * a new one is created with a listener bound to channelName; a failure is logged and yields
     * null, as does a missing client.
     */
    private fun createChannelSubscription(channelName: String): Subscription? {

        socketClient?.getSubscription(channelName)?.let {
            it.subscribe()
            return it
        }

        return runCatching {
            socketClient?.newSubscription(channelName, object : SubscriptionEventListener() {

                override fun onPublish(sub: Subscription?, event: PublishEvent?) {
                    super.onPublish(sub, event)
                    event?.let {
                        try {
                            // The raw text is kept whole as the payload, so subscribers decode the
                            // inner "payload" member later through mapToResponseModel.
                            val message = String(it.data)
                            socketLogger.showCommonLog("channel : $channelName, message : $message")
                            val baseEvent: BaseSocketEvent? = gson.fromJson(
                                String(it.data),
                                BaseSocketEvent::class.java
                            )

                            if (baseEvent != null) {
                                // The event key is looked up through SocketEvent.findByKey; a
                                // message with no key gets a null event, which matches none of the
                                // non-null events the subscribe functions filter for.
                                val mappedEvent = baseEvent.event?.let { key -> SocketEvent.findByKey(key) }

                                val mappedMessage = SocketMessage(
                                    channelName = channelName,
                                    payload = message,
                                    event = mappedEvent
                                )

                                // With 64 extra slots, tryEmit returns false and drops this
                                // message if a slow collector has not taken the earlier ones.
                                messageFlow.tryEmit(mappedMessage)
                            }
                        } catch (e: Exception) {
                            // Malformed JSON or any other parsing error is logged and the message
                            // is dropped without reaching messageFlow.
                            Timber.e(e)
                        }
                    }
                }

                override fun onJoin(sub: Subscription?, event: JoinEvent?) {
                    super.onJoin(sub, event)
                    event?.let {
                        socketLogger.showCommonLog("channel : $channelName, join event : $event")
                    }
                }

                override fun onSubscribeSuccess(sub: Subscription?, event: SubscribeSuccessEvent?) {
                    super.onSubscribeSuccess(sub, event)
                    event?.let {
                        socketLogger.showCommonLog("channel : $channelName subscribe success")
                    }
                }

                override fun onSubscribeError(sub: Subscription?, event: SubscribeErrorEvent?) {
                    super.onSubscribeError(sub, event)
                    event?.let {
                        socketLogger.showCommonLog("onSubscribeError channel : $channelName, subscribe error event : ${it.message}")
                    }
                }

            })
        }.onSuccess { subscription ->
            return subscription
        }.onFailure { error ->
            socketLogger.showCommonLog("channel : $channelName, subscribe error event : $error")
        }.getOrNull()
    }

    /**
     * Matches the event on any channel; the null emitted on close fails the comparison and is
     * skipped.
     */
    override fun <T> subscribeForEvent(event: SocketEvent, clazz: Class<T>): Flow<T> {
        return messageFlow
            .filter { it?.event == event }
            .map { mapToResponseModel(it?.payload.orEmpty(), clazz) }
    }

    override fun <T> subscribeForEvent(
        channelName: String,
        event: SocketEvent,
        clazz: Class<T>
    ): Flow<T> {
        // Requires both the channel name and the event to match.
        return messageFlow
            .filter { it != null && it.event == event && it.channelName == channelName }
            .map { mapToResponseModel(it?.payload.orEmpty(), clazz) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribeForEvents(
        channelName: String,
        events: List<SocketEvent>
    ): Flow<SocketMessage> {
        return messageFlow
            .filter { it != null && it.event in events && it.channelName == channelName } as Flow<SocketMessage>
    }

    override fun subscribeForEventsBroadcast(
        channelName: String,
        events: List<SocketEvent>
    ): Flow<BroadcastState> {
        // Each matching message is decoded into BroadcastPayload and mapped; events outside the
        // five broadcast cases map to null and mapNotNull drops them.
        return messageFlow
            .filter { it != null && it.event in events && it.channelName == channelName }
            .mapNotNull { socketMessage ->
                val payload = mapToResponseModel(socketMessage?.payload.orEmpty(), BroadcastPayload::class.java)
                mapToBroadcastState(socketMessage, payload)
            }
    }

    override fun <T> subscribeForEvents(
        channelName: String,
        events: List<SocketEvent>,
        clazz: Class<T>
    ): Flow<T> {
        return messageFlow
            .filter { it != null && it.event in events && it.channelName == channelName }
            .map { mapToResponseModel(it?.payload.orEmpty(), clazz) }

    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribeForSportApiStatus(
        channelName: String,
        events: List<SocketEvent>
    ): Flow<SocketMessage> {
        return messageFlow
            .filter { it != null && it.event in events && it.channelName == channelName } as Flow<SocketMessage>
    }

    /**
     * Parses the whole message as a JsonObject, takes its "payload" member and decodes that into
     * clazz. For example, {"event":"x","payload":{"eventId":5}} decoded as BroadcastPayload gives
     * eventId 5. A missing "payload" member makes Gson return null, and invalid JSON throws into
     * the collecting flow.
     */
    internal fun <T> mapToResponseModel(message: String, clazz: Class<T>): T {
        val jsonObject: JsonObject = Gson().fromJson(message, JsonObject::class.java)
        val eNStatsResponsePayload = jsonObject["payload"]
        return gson.fromJson(eNStatsResponsePayload, clazz)
    }

    /**
     * Added, updated and enabled states carry the link, defaulting to an empty string when it is
     * null; disabled and removed carry only eventId. Any other event, or a null message, yields
     * null.
     */
    internal fun mapToBroadcastState(socketMessage: SocketMessage?, payload: BroadcastPayload): BroadcastState? {
        return when (socketMessage?.event) {
            SocketEvent.EVENT_BROADCAST_ADDED -> {
                BroadcastState.BroadcastAdded(
                    eventId = payload.eventId,
                    link = payload.link ?: ""
                )
            }
            SocketEvent.EVENT_BROADCAST_UPDATED -> {
                BroadcastState.BroadcastUpdated(
                    eventId = payload.eventId,
                    link = payload.link ?: ""
                )
            }
            SocketEvent.EVENT_BROADCAST_ENABLED -> {
                BroadcastState.BroadcastEnabled(
                    eventId = payload.eventId,
                    link = payload.link ?: ""
                )
            }
            SocketEvent.EVENT_BROADCAST_DISABLED -> {
                BroadcastState.BroadcastDisabled(
                    eventId = payload.eventId,
                )
            }
            SocketEvent.EVENT_BROADCAST_REMOVED -> {
                BroadcastState.BroadcastRemoved(
                    eventId = payload.eventId,
                )
            }
            else -> null
        }
    }
}
