/*
 * Holds only the numeric identifier of one favourite event.
 */
package com.fenlabex.network.model.response.favourites

data class FavouriteEventData(val eventId: Long)
