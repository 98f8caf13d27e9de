/*
 * Wraps a single competitor id, a required Long with no default.
 */
package com.fenlabex.network.model.request.favourites

data class CompetitorRequest(val competitorId: Long)
