/*
 * Pairs an event id with its number of markets, both zero until JSON fills them.
 */
package com.fenlabex.bet20.model.events

import com.google.gson.annotations.SerializedName

class MarketsCount {
  @SerializedName("eventId")
  var eventId: Long = 0

  @SerializedName("marketsCount")
  var marketsCount: Int = 0
}
