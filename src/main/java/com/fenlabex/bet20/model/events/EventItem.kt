/*
 * Describes one event's display and broadcast options, with every field nullable.
 */
package com.fenlabex.bet20.model.events

import java.io.Serializable

/**
 * Equality compares all six fields, and Serializable lets the whole item be passed as one value.
 */
data class EventItem(
  val linkBroadcast: String? = "",
  val displayMode: Int? = null,
  val eventId: Long? = null,
  val sportId: Long? = null,
  val isSelectedLiveTab: Boolean? = false,
  val isLiveVideo: Boolean? = false
): Serializable
