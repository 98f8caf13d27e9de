/*
 * Pins a header to its parent's top-start corner with no margins; it is a singleton because it
 * holds no state.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.constraintlayout.compose.ConstrainScope

object HeaderStartTopConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
