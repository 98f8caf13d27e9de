/*
 * Carries only a nullable event name, which is null when none is given.
 */
package com.fenlabex.socket.domain.model

internal data class BaseSocketEvent(val event: String? = null)
