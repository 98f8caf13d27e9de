/*
 * Aligns a header with the parent's start edge and places its top 12 dp below the action bar
 * reference's bottom.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeaderBelowActionBarConstraints(
    private val actionBar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(actionBar.bottom, margin = 12.dp)
    }
}
