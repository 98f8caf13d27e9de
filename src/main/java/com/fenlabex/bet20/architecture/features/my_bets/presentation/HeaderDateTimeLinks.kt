/*
 * Places a header element 4 dp after the end of the date-time reference. Its top and bottom link
 * to the status reference, so it stays vertically aligned with the status.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeaderDateTimeLinks(
    private val dateTime: ConstrainedLayoutReference,
    private val status: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(dateTime.end, margin = 4.dp)
            top.linkTo(status.top)
            bottom.linkTo(status.bottom)
        }
    }
}
