/*
 * Maps each tournament color scheme to a drawable resource and a numeric id from 1 to 5.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation

import com.fenlabex.bet20.R

enum class ColorSchemeTournaments(val img: Int, val id:Int) {
    GOLD(R.drawable.ic_gold_rectangle, 1),
    SILVER(R.drawable.ic_silver_rectangle, 2),
    BRONZE(R.drawable.ic_bronze_rectangle, 3),
    DEFAULT(R.drawable.bg_all_screens, 4),
    /**
     * LOADING is the presentation model's default scheme.
     */
    LOADING(R.drawable.bg_loader_holder, 5)
}
