/*
 * Constraint block for Compose ConstraintLayout that links an element's bottom edge to its
 * parent's bottom edge, with no margin.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.constraintlayout.compose.ConstrainScope

internal object MultibetFragmentBottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
