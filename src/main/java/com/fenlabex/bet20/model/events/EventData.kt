/*
 * One page of events from a paged JSON response, with page bounds, page size and optional
 * relations.
 */
package com.fenlabex.bet20.model.events

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.response.events.Event

class EventData {
  @SerializedName("page")
  var page: Int = 0

  @SerializedName("firstPage")
  var firstPage: Int = 0

  @SerializedName("lastPage")
  var lastPage: Int = 0

  @SerializedName("limit")
  var limit: Int = 0

  @SerializedName("items")
  var events: List<Event> = listOf()

  /**
   * Stays null unless the JSON supplies a relations object.
   */
  @SerializedName("relations")
  var relations: Relations? = null
}
