/*
 * Aligns a composable with the parent's start edge and places it 4 dp below the title reference,
 * so it stacks under the title.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ActionBarTitleConstraints(
    private val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(title.bottom, margin = 4.dp)
    }
}
