/*
 * A betslip stake chip for bonus stakes. It inflates its own layout and binds the child views once
 * in either constructor. The setters then change the stake text, the bonus icon, the disabled look
 * and the click action on their own.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.stakeviewitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemStakeBonusBinding
import com.fenlabex.core.domain.enums.BonusType

class StakeBonusItemView : LinearLayout {

    private val binding: ItemStakeBonusBinding

    constructor(context: Context) : super(context) {
        // Inflation must come before bind, because bind finds the child views inside this view and
        // would fail on an empty layout.
        inflateSelf(R.layout.item_stake_bonus)
        binding = ItemStakeBonusBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(R.layout.item_stake_bonus)
        binding = ItemStakeBonusBinding.bind(this)
    }

    fun setStake(stake: CharSequence) {
        binding.stakeTextView.text = stake
    }

    fun setType(bonusType: BonusType) {
        binding.bonusTypeImageView.setImageResource(
            when (bonusType) {
                // Only a risk-free bet gets the protected icon; every other bonus type, including
                // any added later, falls back to the generic bonus icon.
                BonusType.RISK_FREE_BET -> R.drawable.ic_protected_risk
                else                    -> R.drawable.ic_bonus
            }
        )
    }

    fun setDisabled(value: Boolean) {
        // A disabled chip swaps to the keyboard-disabled background and also turns off the root
        // view, so it stops receiving clicks.
        binding.stakeHolder.setBackgroundResource(if (value) R.drawable.bg_keyboard_input_disabled else R.drawable.bg_grad_bonus)
        binding.root.isEnabled = !value
    }

    fun setClickAction(action: (() -> Unit)?) {
        // The action may be null; a click then does nothing, but the listener stays attached, so
        // the root still counts as clickable.
        binding.root.setOnClickListener { action?.invoke() }
    }
}
