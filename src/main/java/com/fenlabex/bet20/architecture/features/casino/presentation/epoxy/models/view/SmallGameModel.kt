/*
 * Renders one casino game as a small list row: bind fills the inflated item layout with the game's
 * cover image, title and producer text, and sends taps on the click area back to the caller
 * through onClicked.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoGameSmallBinding
import com.fenlabex.network.model.response.casino.CasinoGame
import com.tonybet.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import viewutils.ImageViewUtils
import viewutils.ItemTouchListener

class SmallGameModel(
    val game: CasinoGame,
    val onClicked: (CasinoGame) -> Unit
) : ViewBindingKotlinModel<ItemCasinoGameSmallBinding>(R.layout.item_casino_game_small), KoinComponent {
    /**
     * Resolved from Koin on first access, which is why the class also implements KoinComponent.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    override fun ItemCasinoGameSmallBinding.bind() {
        imageViewUtils.loadImage(
            image,
            coverImage = game.image ?: "",
            placeholderInt = R.drawable.ic_dice_small,
            srcInt = R.drawable.ic_dice_small
        )
        title.text = game.title
        producer.text = game.producer.text
        clickArea.setOnTouchListener(ItemTouchListener(0))
        // The lambda captures this model's game, so a tap reports the game that was bound.
        clickArea.setOnClickListener { onClicked(game) }
    }
}
