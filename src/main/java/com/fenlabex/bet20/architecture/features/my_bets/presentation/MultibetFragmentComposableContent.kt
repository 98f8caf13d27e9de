/*
 * Binds the fragment, a fixed state and a listener, and renders the fragment's
 * MultiBetFragmentContent with them when called, so newer state needs a new instance.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.runtime.Composable

internal class MultibetFragmentComposableContent(
    private val fragment: MultibetFragment,
    private val state: MultiBetContract.State,
    private val listener: MultibetFragmentListener
) {
    
    @Composable
    operator fun invoke() {
        fragment.MultiBetFragmentContent(state, listener)
    }
}
