/*
 * Pairs a numeric id with a name; both parameters have defaults.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.data

data class FullEventPlayer(
    val id: Long = 0,
    val name: String = ""
)
