/*
 * Binds a row with a slots button and a live button, each forwarding its tap to the matching
 * constructor callback.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoSlotLiveBinding
import com.tonybet.R

class SlotLiveModel(
    private val onSlotsClicked: () -> Unit,
    private val onLiveClicked: () -> Unit
) : ViewBindingKotlinModel<ViewCasinoSlotLiveBinding>(R.layout.view_casino_slot_live) {

    /**
     * Listeners are set on every bind, replacing any left by an earlier model on a recycled view.
     */
    override fun ViewCasinoSlotLiveBinding.bind() {
        slots.setOnClickListener { onSlotsClicked() }
        live.setOnClickListener { onLiveClicked() }
    }
}
