/*
 * Binds one casino game into a small list item. The image loads through an injected
 * ImageViewUtils, the title and producer text fill two labels, and a tap on the image area passes
 * this same game to onClicked.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoGameSmallBinding
import com.fenlabex.network.model.response.casino.CasinoGame
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SmallGameModel(
    val game: CasinoGame,
    val onClicked: (CasinoGame) -> Unit,
) : ViewBindingKotlinModel<ItemCasinoGameSmallBinding>(R.layout.item_casino_game_small), KoinComponent {

    /**
     * Resolved lazily from Koin on its first use inside bind, not when the model is constructed.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    override fun ItemCasinoGameSmallBinding.bind() {
        // A null image becomes an empty URL, and the same dice drawable serves as both the loading
        // placeholder and the error icon.
        imageViewUtils.loadPngOrSvgImage(
            url = game.image ?: "",
            imageView = image,
            loadingPlaceholderIcon = R.drawable.ic_dice_small,
            errorIcon = R.drawable.ic_dice_small
        )

        title.text = game.title
        subTitle.text = game.producer.text

        imageHolder.setOnTouchListener(ListenersUtil.onTouch())
        imageHolder.setOnClickListener {
            onClicked(game)
        }
    }
}
