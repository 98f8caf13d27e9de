/*
 * Binds a view with slots and live buttons, each forwarding its click to the matching constructor
 * callback. The listeners are set again on every bind.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoSlotLiveBinding

class SlotLiveModel(
    private val onSlotsClicked: () -> Unit,
    private val onLiveClicked: () -> Unit,
) : ViewBindingKotlinModel<ViewCasinoSlotLiveBinding>(R.layout.view_casino_slot_live) {

    override fun ViewCasinoSlotLiveBinding.bind() {
        slots.setOnClickListener { onSlotsClicked() }
        live.setOnClickListener { onLiveClicked() }
    }
}
