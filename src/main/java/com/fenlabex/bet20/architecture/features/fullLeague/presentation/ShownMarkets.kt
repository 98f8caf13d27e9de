/*
 * Holds the expand/collapse state of one market category header: whether its markets are shown,
 * whether to animate, its icon, title, specifiers and optional callbacks.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

import androidx.annotation.DrawableRes
import com.fenlabex.bet20.R

data class ShownMarkets(
    val isNeedAnimation: Boolean = false,
    val isMarketsShown: Boolean,
    @DrawableRes val image: Int,
    val categoryTitle: String,
    val marketSpecifiers: String?,
    val animateMarkets: ((categoryTitle: String) -> Unit)?,
    val clearMarkets: (() -> Unit)?
) {
    /**
     * The default is a collapsed header with the plus icon, empty title and specifiers, and no
     * callbacks.
     */
    constructor() :
            this(
                false,
                false,
                R.drawable.ic_plus_full_event,
                "",
                "",
                null,
                null
            )
}
