/*
 * Holds display state for a market group, plus optional callbacks that animate or clear markets.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

data class ShownMarkets(
    val isNeedAnimation: Boolean = false,
    val isMarketsShown: Boolean,
    val image: Int,
    val groupName: String,
    val categoryTitle: String,
    val tabName: String,
    val animateMarkets: ((String, String) -> Unit)?,
    val clearMarkets: (() -> Unit)?,
)
