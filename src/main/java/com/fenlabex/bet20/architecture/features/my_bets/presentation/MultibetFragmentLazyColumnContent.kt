/*
 * Fills a lazy list with one MultiBetItem per entry in multiBetsData.multiBets, each followed by
 * an 8dp gap. The first row gets an extra 16dp above it and the last row an extra 16dp below. The
 * same listener and state go to every item.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class MultibetFragmentLazyColumnContent(
    private val multiBetsData: MultiBetContract.MultiBetsData,
    private val listener: MultiBetContract.Listener,
    private val state: MultiBetContract.State
) : (LazyListScope) -> Unit {
    
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.itemsIndexed(
            items = multiBetsData.multiBets,
            itemContent = { index, multiBet ->
                if (index == 0) {
                    Spacer(Modifier.height(16.dp))
                }
                MultiBetItem(multiBet, listener, state)
                Spacer(Modifier.height(8.dp))
                if (multiBetsData.multiBets.size == index + 1) {
                    Spacer(Modifier.height(16.dp))
                }
            },
        )
    }
}
