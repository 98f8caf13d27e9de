/*
 * A single callback that passes a title string to whoever implements onIsMarketsShownClick.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy

interface OnShowMarketsClickListener {
    fun onIsMarketsShownClick(title: String)
}
