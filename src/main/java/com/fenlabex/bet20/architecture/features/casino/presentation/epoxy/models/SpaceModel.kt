/*
 * List model for the view_space layout; its bind sets no data, so all instances render alike.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewSpaceBinding

class SpaceModel : ViewBindingKotlinModel<ViewSpaceBinding>(R.layout.view_space) {

    override fun ViewSpaceBinding.bind() {
    }
}
