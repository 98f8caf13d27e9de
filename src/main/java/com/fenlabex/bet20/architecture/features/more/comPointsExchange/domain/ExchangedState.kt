/*
 * Error carries the server's message, which may be null; DefaultError carries no message at all.
 */
package com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain

/**
 * Result of a com-points exchange as shown by the exchange dialog.
 */
sealed class ExchangedState {
    object Success : ExchangedState()
    data class Error(val message: String?) : ExchangedState()
    object DefaultError : ExchangedState()
}
