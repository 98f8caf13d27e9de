/*
 * A sign-up banner for the lobby that inflates its layout, picks one of two description strings,
 * and forwards taps on the whole banner to the lambda from setClickAction.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.SignUpViewItemBinding

class SignUpViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: SignUpViewItemBinding

    init {
        inflateSelf(R.layout.sign_up_view_item)
        binding = SignUpViewItemBinding.bind(this)
    }

    /**
     * True selects registrationBannerDescription and false selects the Promotional variant. Call
     * this on each bind, because only this method sets the description text.
     */
    fun setDescription(isBlockedPromotions: Boolean) {
        if (isBlockedPromotions) {
            binding.registrationDescription.setText(R.string.registrationBannerDescription)
        } else {
            binding.registrationDescription.setText(R.string.registrationBannerDescriptionPromotional)
        }
    }

    fun setClickAction(action: (() -> Unit)?) = binding.root.setOnClickListener { action?.invoke() }
}
