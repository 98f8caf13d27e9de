/*
 * Private lazy-list item that stands in for the my-bets list while it loads, drawing one shimmer
 * placeholder with a gap above it.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.components.shimmer.MyBetListShimmer

/**
 * Needs LazyItemScope because fillParentMaxSize sizes the shimmer to the whole list viewport
 * rather than to one item; the padding is applied after that sizing.
 */
@Composable
private fun LazyItemScope.MyBetsListShimmerItem() {
    MyBetListShimmer(
        modifier = Modifier
            .fillParentMaxSize()
            .padding(top = 16.dp)
    )
}
