/*
 * Binds one casino game to the large tile layout, loading its image through the Koin-injected
 * ImageViewUtils and setting its title. A tap on the image passes the game to onClicked.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoGameBigBinding
import com.fenlabex.network.model.response.casino.CasinoGame
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BigGameModel(
    val game: CasinoGame,
    val onClicked: (CasinoGame) -> Unit,
) : ViewBindingKotlinModel<ItemCasinoGameBigBinding>(R.layout.item_casino_game_big), KoinComponent {

    /**
     * The image helper comes lazily from Koin through KoinComponent, not from the constructor.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    override fun ItemCasinoGameBigBinding.bind() {
        // A game without an image skips the load entirely. The dice drawable is used for the
        // loading, error and default states alike.
        game.image?.let {
            imageViewUtils.loadPngOrSvgImage(
                it, image,
                loadingPlaceholderIcon = R.drawable.ic_dices_big,
                errorIcon = R.drawable.ic_dices_big,
                defaultPlaceholderIcon = R.drawable.ic_dices_big
            )
        }
        title.text = game.title

        // The touch listener and the click listener are both reset on each bind, so recycled views
        // always point at this model's game.
        image.setOnTouchListener(ListenersUtil.onTouch())
        image.setOnClickListener { onClicked(game) }
    }
}
