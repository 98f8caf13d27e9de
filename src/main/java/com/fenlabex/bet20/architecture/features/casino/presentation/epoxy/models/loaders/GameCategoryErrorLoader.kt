/*
 * Epoxy model for the casino category error-loader item, with no data of its own; every bind
 * restarts the loaderView animation from its binding.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoGameErrorLoaderBinding
import com.fenlabex.bet20.R

class GameCategoryErrorLoader : ViewBindingKotlinModel<ItemCasinoGameErrorLoaderBinding>(R.layout.item_casino_game_error_loader) {
    override fun ItemCasinoGameErrorLoaderBinding.bind() {
        loaderView.playAnimation()
    }
}
