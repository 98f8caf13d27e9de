/*
 * Loading placeholder for the casino header. Its single loaderView animation is started each time
 * the model is bound to a view.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoHeaderLoaderBinding

class HeaderLoaderModel : ViewBindingKotlinModel<ViewCasinoHeaderLoaderBinding>(R.layout.view_casino_header_loader) {

    override fun ViewCasinoHeaderLoaderBinding.bind() {
        loaderView.playAnimation()
    }
}
