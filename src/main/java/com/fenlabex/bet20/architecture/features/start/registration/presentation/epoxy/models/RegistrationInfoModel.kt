/*
 * Custom view that inflates the registration info layout into itself and exposes its privacy
 * policy and terms buttons, so that the owner can attach click handling; the view sets no
 * listeners of its own.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.inflateSelf
import com.fenlabex.bet20.databinding.ItemRegistrationInfoBinding

class RegistrationInfoModel : ConstraintLayout {
    /**
     * This initializer runs during either constructor, before the constructor body, and the layout
     * is inflated before bind so that bind can find the child views.
     */
    private val binding = run {
        inflateSelf(R.layout.item_registration_info)
        ItemRegistrationInfoBinding.bind(this)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val buttonPrivatePolicy get() = binding.buttonPrivatePolicy
    val buttonTermsCondition get() = binding.buttonTermsCondition
}
