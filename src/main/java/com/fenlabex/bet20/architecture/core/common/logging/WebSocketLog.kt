/*
 * Defines the default tag value and a static-style entry point that accepts a message and tag.
 */
package com.fenlabex.bet20.architecture.core.common.logging

class WebSocketLog {

    companion object {
        const val WEBSOCKET = "WEBSOCKET"

        private var webSocketLogIsEnabled = false

        fun i(message: String, tag: String = WEBSOCKET) {
        }
    }
}
