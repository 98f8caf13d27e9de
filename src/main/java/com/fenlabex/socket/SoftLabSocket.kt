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
     * The token refresh callback may return null, and onNeedReconnect is a separate hook for
     * reconnect requests.
     */
    fun connectSocket(endpoint: String, token: String,  tokenRefreshCallback: suspend () -> String?, onNeedReconnect: () -> Unit)
    /**
     * The token is nullable here, unlike in connectSocket.
     */
    fun reconnectSocket(token: String?)
    fun closeConnection()
    fun pauseConnection()

    // Subscribing
    fun subscribeOnChannel(channelName: String?)
    /**
     * The channel name is nullable, matching subscribeOnChannel.
     */
    fun disposeChannel(channelName: String?)

    // Flow Subscribing
    fun <T : Any?> subscribeForEvent(event: SocketEvent?, clazz: Class<T>?): Flow<T?>

    /**
     * Several events are merged into one flow, with each payload mapped to the given class.
     */
    fun <T : Any?> subscribeForEvents(channelName: String?, events: List<SocketEvent>, clazz: Class<T>?): Flow<T?>
    fun subscribeForEvents(channelName: String?, events: List<SocketEvent>): Flow<SocketMessage?>

    /**
     * This overload takes Class<T?>, unlike the channel-less subscribeForEvent, which takes
     * Class<T>.
     */
    fun <T : Any?> subscribeForEvent(channelName: String?, event: SocketEvent?, clazz: Class<T?>?): Flow<T?>
    fun subscribeForSportApiStatus(channelName: String?, events: List<SocketEvent>): Flow<SocketMessage?>

    /**
     * For broadcasting use cases
     */
    fun subscribeForEventsBroadcast(channelName: String?, events: List<SocketEvent>): Flow<BroadcastState?>

    /**
     * Socket state flow
     */

    suspend fun getCurrentSocketState(): SocketLifeCycleState?
    fun subscribeOnSocketStateChanges(): Flow<SocketLifeCycleState?>
}
