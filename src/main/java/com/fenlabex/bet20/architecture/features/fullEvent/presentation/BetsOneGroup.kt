/*
 * A named market group and its categories; the fragment shows an empty instance when an event
 * ends.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

data class BetsOneGroup(val groupName: String,
                        val bottomPadding: Int?,
                        val betsOneCategory: List<FullEventBetsOneCategory>) {
    constructor() : this("", null, emptyList())
}
