/*
 * One socket message: channel name, payload text and event, each possibly null.
 */
package com.fenlabex.socket

import com.fenlabex.socket.domain.events.SocketEvent

data class SocketMessage(
    val channelName: String?,
    val payload: String?,
    val event: SocketEvent?
)
