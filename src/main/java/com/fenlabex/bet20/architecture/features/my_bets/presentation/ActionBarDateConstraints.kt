/*
 * Constrains a composable to start 6 dp past the date reference's end and 4 dp below the title's
 * bottom, for use as a constrainAs block.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ActionBarDateConstraints(
    private val date: ConstrainedLayoutReference,
    private val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(date.end, margin = 6.dp)
        scope.top.linkTo(title.bottom, margin = 4.dp)
    }
}
