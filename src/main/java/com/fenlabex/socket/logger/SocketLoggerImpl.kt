/*
 * Writes socket logs through Timber at debug level, or error level for errors, and drops every
 * message while webSocketLogIsEnabled is false. Sent and received messages get an outgoing or
 * incoming arrow prefix so their direction shows in the log.
 */
package com.fenlabex.socket.logger

import com.fenlabex.socket.SocketLifeCycleState
import timber.log.Timber

class SocketLoggerImpl : SocketLogger {
    /**
     * Read on each call, so switching it off silences logs from the next call onward.
     */
    var webSocketLogIsEnabled = true

    override fun showMessageLog(message: String, isSending: Boolean) {
        if (webSocketLogIsEnabled) {
            if (isSending) {
                Timber.d("sentMessage :")
                Timber.d(" -->  $message")
            } else {
                Timber.d("receivedMessage :")
                Timber.d("<--   $message")
            }
        }
    }

    override fun showStateLog(state: SocketLifeCycleState) {
        if (webSocketLogIsEnabled) {
            Timber.d("socketStateChanged to: ${state.name}")
        }
    }

    override fun closeLog(closeReasonServer: String?, closeReasonClient: String?, closedByServer: Boolean) {
        if (webSocketLogIsEnabled) {
            // Either reason may be null and is then printed as the text null.
            Timber.d("Socket closed - ServerReason : $closeReasonServer, clientReason : $closeReasonClient, closedByServer : $closedByServer")
        }
    }

    override fun errorLog(error: String) {
        if (webSocketLogIsEnabled) {
            Timber.e("Socket error : $error")
        }
    }

    override fun showCommonLog(log: String) {
        // Heartbeat messages are never logged
        if (log.contains("feed-is-up")) {
            return
        }
        if (webSocketLogIsEnabled) {
            Timber.d(log)
        }
    }
}
