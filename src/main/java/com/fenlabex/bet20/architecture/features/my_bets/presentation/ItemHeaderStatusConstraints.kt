/*
 * Aligns a composable with the parent's start edge. It links both its top and bottom to the status
 * reference's top and bottom, which centres it vertically on the status.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ItemHeaderStatusConstraints(
    private val status: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(status.top)
        scope.bottom.linkTo(status.bottom)
    }
}
