/*
 * Epoxy model for a category-level games error item; the whole root gets press feedback and
 * reports its category to onClicked when tapped.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import casinomodels.CasinoCategory
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoGamesErrorBinding
import com.tonybet.R
import viewutils.PressTouchListener

class GameCategoryErrorModel(
    val category: CasinoCategory,
    val onClicked: (CasinoCategory) -> Unit,
) : ViewBindingKotlinModel<ItemCasinoGamesErrorBinding>(R.layout.item_casino_games_error) {

    override fun ItemCasinoGamesErrorBinding.bind() {
        root.setOnTouchListener(PressTouchListener(0))
        // The listener is set on each bind so a recycled view calls back with the current
        // category.
        root.setOnClickListener { onClicked(category) }
    }
}
