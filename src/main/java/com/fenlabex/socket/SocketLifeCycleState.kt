/*
 * Two states a socket connection can report: opened or closed.
 */
package com.fenlabex.socket

enum class SocketLifeCycleState {
    OPENED, CLOSED
}
