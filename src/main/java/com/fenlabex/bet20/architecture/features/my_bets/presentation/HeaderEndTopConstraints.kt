/*
 * Pins a header to the parent's top-end corner, inset 5 dp from the end edge; it is a singleton
 * because it holds no state.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object HeaderEndTopConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = 5.dp)
        scope.top.linkTo(scope.parent.top)
    }
}
