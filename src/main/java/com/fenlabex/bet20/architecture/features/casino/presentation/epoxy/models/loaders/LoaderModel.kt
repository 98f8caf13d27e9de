/*
 * Generic casino loading item. Its bind calls playAnimation on the one loaderView again on every
 * rebind.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoLoaderBinding

class LoaderModel : ViewBindingKotlinModel<ViewCasinoLoaderBinding>(R.layout.view_casino_loader) {

    override fun ViewCasinoLoaderBinding.bind() {
        loaderView.playAnimation()
    }
}
