/*
 * Identifies a subscription by an id paired with an event type.
 */
package com.fenlabex.socket.domain.model

data class SubscriptionKey(val id: Long, val eventType: Int)
