/*
 * Constrains a header element between the end of the dot reference and the end of the status
 * reference, with 4 dp margins on each side. Its top and bottom link to the status reference for
 * vertical alignment.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HeaderDotLinks(
    private val dot: ConstrainedLayoutReference,
    private val status: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Zero bias keeps the element pinned to the dot side
            linkTo(
                dot.end,
                status.end,
                startMargin = 4.dp,
                endMargin = 4.dp,
                bias = 0f
            )
            top.linkTo(status.top)
            bottom.linkTo(status.bottom)
            // Preferred wrap content sizes the element to its content but lets the two horizontal
            // anchors limit its width, so long content cannot run past the status end.
            width = Dimension.preferredWrapContent
        }
    }
}
