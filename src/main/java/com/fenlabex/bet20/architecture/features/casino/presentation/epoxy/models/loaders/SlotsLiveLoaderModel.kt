/*
 * Loading placeholder using the view_casino_slots_live_loader layout. Every bind starts the
 * animations of loaderView1 and then loaderView2.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoSlotsLiveLoaderBinding

class SlotsLiveLoaderModel : ViewBindingKotlinModel<ViewCasinoSlotsLiveLoaderBinding>(R.layout.view_casino_slots_live_loader) {

    override fun ViewCasinoSlotsLiveLoaderBinding.bind() {
        loaderView1.playAnimation()
        loaderView2.playAnimation()
    }
}
