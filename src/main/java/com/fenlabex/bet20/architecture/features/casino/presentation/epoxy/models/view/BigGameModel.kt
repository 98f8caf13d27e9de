/*
 * Epoxy model showing one casino game as a large tile. On bind it loads the game image, sets the
 * title and sends taps on the image to onClicked with this game.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoGameBigBinding
import com.fenlabex.network.model.response.casino.CasinoGame
import com.tonybet.R
import injection.InjectionProvider
import org.koin.core.component.KoinComponent
import viewutils.ImageViewUtils
import viewutils.PressTouchListener

class BigGameModel(
    val game: CasinoGame,
    val onClicked: (CasinoGame) -> Unit,
) : ViewBindingKotlinModel<ItemCasinoGameBigBinding>(R.layout.item_casino_game_big), KoinComponent {

    /**
     * Resolved through InjectionProvider on the first bind that has an image URL.
     */
    private val imageViewUtils: ImageViewUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectionProvider(this, null, 15))

    override fun ItemCasinoGameBigBinding.bind() {
        // When game.image is null, no load request is made. Otherwise the dice drawable serves as
        // the placeholder, error and fallback image.
        game.image?.also { url ->
            imageViewUtils.loadImage(
                image,
                placeHolder = R.drawable.ic_dices_big,
                errorPlaceHolder = R.drawable.ic_dices_big,
                fallbackDrawable = R.drawable.ic_dices_big,
                url = url
            )
        }

        title.setText(game.title)
        image.setOnTouchListener(PressTouchListener(0))
        // Listeners are set again on every bind, so a recycled view reports the game of its
        // current model.
        image.setOnClickListener { onClicked(game) }
    }
}
