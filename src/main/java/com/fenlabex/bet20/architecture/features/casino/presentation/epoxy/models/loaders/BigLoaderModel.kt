/*
 * Placeholder for a large casino game tile. On every bind it starts both the image and the text
 * loader animations.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoGameBigLoaderBinding

class BigLoaderModel : ViewBindingKotlinModel<ItemCasinoGameBigLoaderBinding>(R.layout.item_casino_game_big_loader) {
    override fun ItemCasinoGameBigLoaderBinding.bind() {
        imageLoader.playAnimation()
        textLoader.playAnimation()
    }
}
