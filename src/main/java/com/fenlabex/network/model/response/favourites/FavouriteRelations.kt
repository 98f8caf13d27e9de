/*
 * Carries the league records linked to the favourites as a list.
 */
package com.fenlabex.network.model.response.favourites

data class FavouriteRelations(val leagues: List<FavouriteLeague>)
