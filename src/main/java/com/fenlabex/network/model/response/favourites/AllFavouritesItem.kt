/*
 * Groups favourite events and leagues with their related league records in one value.
 */
package com.fenlabex.network.model.response.favourites

data class AllFavouritesItem(
    val events: List<FavouriteEventData>,
    val leagues: List<FavouriteLeague>,
    val relations: FavouriteRelations
)
