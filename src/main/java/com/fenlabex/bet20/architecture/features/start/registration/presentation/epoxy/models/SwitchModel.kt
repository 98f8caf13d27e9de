/*
 * Toggle row for the registration form: initialize sets the switch's checked state and forwards
 * every later change to the optional callback.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemRegistrationSwitchBinding

class SwitchModel : FrameLayout {
    private val binding = run {
        inflateSelf(R.layout.item_registration_switch)
        ItemRegistrationSwitchBinding.bind(this)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun initialize(isSelected: Boolean, onPromotionClick: ((Boolean) -> Unit)? = null) {
        binding.promotionSwitch.isChecked = isSelected

        // The state is written before this listener is attached, so this call's own assignment
        // never reaches onPromotionClick; when the callback is null, changes are ignored.
        binding.promotionSwitch.setOnCheckedChangeListener { _, isChecked ->
            onPromotionClick?.invoke(isChecked)
        }
    }
}
