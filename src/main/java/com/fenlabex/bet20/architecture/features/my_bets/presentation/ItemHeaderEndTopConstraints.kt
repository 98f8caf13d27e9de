/*
 * Pins an item header to its parent's top-end corner with no margins; it is a singleton because it
 * holds no state.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.constraintlayout.compose.ConstrainScope

object ItemHeaderEndTopConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
