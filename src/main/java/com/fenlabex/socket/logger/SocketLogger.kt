/*
 * Defines the logging hooks the socket layer calls for sent and received messages, lifecycle state
 * changes, closes, errors and general text.
 */
package com.fenlabex.socket.logger

import com.fenlabex.socket.SocketLifeCycleState

interface SocketLogger {
    fun showMessageLog(message: String, isSending: Boolean)

    fun showStateLog(state: SocketLifeCycleState)

    fun closeLog(closeReasonServer: String?, closeReasonClient: String?, closedByServer: Boolean)

    fun errorLog(error: String)

    fun showCommonLog(log: String)
}
