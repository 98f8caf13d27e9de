package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent
import com.fenlabex.socket.domain.model.BroadcastState
import kotlinx.coroutines.flow.Flow

/**
 * Socket Client
 *
 */
interface SoftLabSocket {

    // Event Flows
    val reloadAllFlow: Flow<Boolean>

    // Connections
    suspend fun checkConnecting(): Boolean
    /**
     * The token refresh callback supplies a new token when the server asks for one, and
     * onNeedReconnect is a separate hook for reconnect requests.
     */
    fun connectSocket(endpoint: String, token: String,  tokenRefreshCallback: suspend () -> String, onNeedReconnect: () -> Unit)
    /**
     * A blank token keeps the one the client already holds.
     */
    fun reconnectSocket(token: String)
    fun closeConnection()
    fun pauseConnection()

    // Subscribing
    fun subscribeOnChannel(channelName: String)
    /**
     * The channel name is the one given to subscribeOnChannel.
     */
    fun disposeChannel(channelName: String)

    // Flow Subscribing
    fun <T> subscribeForEvent(event: SocketEvent, clazz: Class<T>): Flow<T>

    /**
     * Several events are merged into one flow, with each payload mapped to the given class.
     */
    fun <T> subscribeForEvents(channelName: String, events: List<SocketEvent>, clazz: Class<T>): Flow<T>
    fun subscribeForEvents(channelName: String, events: List<SocketEvent>): Flow<SocketMessage>

    /**
     * Unlike the channel-less subscribeForEvent, this overload also requires the message to come
     * from channelName.
     */
    fun <T> subscribeForEvent(channelName: String, event: SocketEvent, clazz: Class<T>): Flow<T>
    fun subscribeForSportApiStatus(channelName: String, events: List<SocketEvent>): Flow<SocketMessage>

    /**
     * For broadcasting use cases
     */
    fun subscribeForEventsBroadcast(channelName: String, events: List<SocketEvent>): Flow<BroadcastState>

    /**
     * Socket state flow
     */

    suspend fun getCurrentSocketState(): SocketLifeCycleState
    fun subscribeOnSocketStateChanges(): Flow<SocketLifeCycleState>
}
