/*
 * Places a header element at the parent's start edge. Its top and bottom link to the status
 * reference, which centres it vertically on that reference.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeaderStatusLinks(
    private val status: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            top.linkTo(status.top)
            bottom.linkTo(status.bottom)
        }
    }
}
