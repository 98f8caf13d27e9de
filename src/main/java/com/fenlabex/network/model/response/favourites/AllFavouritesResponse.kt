/*
 * Wraps all favourites content under a single item field.
 */
package com.fenlabex.network.model.response.favourites

data class AllFavouritesResponse(
    val item: AllFavouritesItem
)
