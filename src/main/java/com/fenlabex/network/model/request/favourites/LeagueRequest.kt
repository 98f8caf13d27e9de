/*
 * Wraps a single league id, a required Long with no default.
 */
package com.fenlabex.network.model.request.favourites

data class LeagueRequest(val leagueId: Long)
