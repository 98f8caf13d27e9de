/*
 * A wallet stake chip built like the plain stake chip, but on its own wallet layout. The
 * constructor inflates and binds the layout and attaches the shared ListenersUtil touch listener.
 * The setters then control the stake text, the disabled background and state, and the click
 * action.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemStakeWalletBinding

class StakeWalletItemView : LinearLayout {

    private val binding: ItemStakeWalletBinding

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_stake_wallet)
        binding = ItemStakeWalletBinding.bind(this)
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(R.layout.item_stake_wallet)
        // Binding has to follow inflateSelf, because the binding looks up the wallet layout's
        // children inside this view.
        binding = ItemStakeWalletBinding.bind(this)
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    fun setStake(stake: CharSequence) {
        binding.stakeTextView.text = stake
    }

    fun setDisabled(value: Boolean) {
        binding.stakeHolder.setBackgroundResource(if (value) R.drawable.bg_keyboard_input_disabled else R.drawable.bg_stake_item)
        // Disabling also sets isEnabled false on the root, so the click listener below stops
        // firing.
        binding.root.isEnabled = !value
    }

    fun setClickAction(action: (() -> Unit)?) {
        binding.root.setOnClickListener { action?.invoke() }
    }
}
