package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewSpaceBinding
import com.tonybet.R

/**
 * Epoxy model that only renders the view_space layout as a gap between other models.
 */
class SpaceModel : ViewBindingKotlinModel<ViewSpaceBinding>(R.layout.view_space) {

    // The layout only adds space, so there is nothing to bind.
    override fun ViewSpaceBinding.bind() {
    }
}
