/*
 * Epoxy model for a tappable game error item with a loader. A tap reports the category to
 * onClicked and shows the loading indicator; isReloadGameError controls whether a bind resets that
 * indicator.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import android.view.View
import casinomodels.CasinoCategory
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemGameErrorBinding
import com.tonybet.R
import viewutils.PressTouchListener

class GameErrorModel(
    val category: CasinoCategory,
    val onClicked: (CasinoCategory) -> Unit,
    val isReloadGameError: Boolean,
) : ViewBindingKotlinModel<ItemGameErrorBinding>(R.layout.item_game_error) {

    override fun ItemGameErrorBinding.bind() {
        root.setOnTouchListener(PressTouchListener(0))

        // When isReloadGameError is true, bind leaves the loader in whatever state it already has.
        // When it is false, the loader is stopped and hidden.
        if (!isReloadGameError) {
            loaderView.apply {
                stopLoading()
                setVisibility(View.GONE)
            }
        }

        // onClicked runs before the loader starts. The loader then stays visible until a later
        // bind with isReloadGameError false hides it.
        root.setOnClickListener {
            onClicked(category)
            loaderView.apply {
                startLoading()
                setVisibility(View.VISIBLE)
            }
        }
    }
}
