/*
 * Lists how a bet amount changed for display: each status pairs a color resource with an optional
 * arrow drawable, and USUAL carries no arrow.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation.models

import com.fenlabex.bet20.R
import java.io.Serializable

enum class AmountStatus(
    val color: Int,
    val imageArrow: Int? = null
) : Serializable {
    USUAL(
        color = R.color.dtWhite
    ),
    NEW_MORE(
        color = R.color.green,
        imageArrow = R.drawable.ic_arrow_up
    ),
    OLD_MORE(
        color = R.color.salmon,
        imageArrow = R.drawable.ic_arrow_down
    )
}
