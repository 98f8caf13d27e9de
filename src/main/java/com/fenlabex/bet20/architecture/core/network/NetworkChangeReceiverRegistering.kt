/*
 * Base type with a no-op registration and a network flag that defaults to true.
 */
package com.fenlabex.bet20.architecture.core.network

abstract class NetworkChangeReceiverRegistering() {
    open fun registerReceiver() {}
    open var isNetworkNotDisabled = true
}
