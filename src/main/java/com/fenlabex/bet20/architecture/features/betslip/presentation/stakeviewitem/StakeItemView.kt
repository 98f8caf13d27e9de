/*
 * A plain betslip stake chip. It inflates and binds its layout once and attaches a shared touch
 * listener from ListenersUtil. Callers then set the stake text, the disabled state and the click
 * action through separate setters.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemStakeBinding

class StakeItemView : FrameLayout {

    private val binding: ItemStakeBinding

    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_stake)
        binding = ItemStakeBinding.bind(this)
        // The touch listener is set in both constructors, so views built from code and from XML
        // react to touch in the same way.
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(R.layout.item_stake)
        binding = ItemStakeBinding.bind(this)
        binding.root.setOnTouchListener(ListenersUtil.onTouch())
    }

    fun setStake(stake: CharSequence) {
        binding.stakeTextView.text = stake
    }

    fun setDisabled(value: Boolean) {
        // When enabled, it uses the regular stake background. When disabled, it uses the
        // keyboard-disabled background and turns off the root, so clicks are ignored.
        binding.stakeHolder.setBackgroundResource(if (value) R.drawable.bg_keyboard_input_disabled else R.drawable.bg_stake_item)
        binding.root.isEnabled = !value
    }

    fun setClickAction(action: (() -> Unit)?) {
        // A null action leaves a listener that does nothing, rather than removing the listener.
        binding.root.setOnClickListener { action?.invoke() }
    }
}
