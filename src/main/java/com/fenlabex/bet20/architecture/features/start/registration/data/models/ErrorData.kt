/*
 * Pairs an untyped error with an attempt count starting at zero.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

data class ErrorData (var error: Any? = null, var errorAttempt: Int = 0)
