/*
 * Pairs a nullable list of group names with a nullable list of market ids.
 */
package com.fenlabex.bet20.model.events

data class SequenceGroupRow(
	var groups: MutableList<String>? = null,
	var markets: MutableList<Long>? = null
)
