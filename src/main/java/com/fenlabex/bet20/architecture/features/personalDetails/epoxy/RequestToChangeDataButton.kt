/*
 * Epoxy model for the request-to-change-data button: it inflates the bordered button layout and
 * runs the supplied callback on each click.
 */
package com.fenlabex.bet20.architecture.features.personalDetails.epoxy

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ButtonTransparentGreenBorderBinding

class RequestToChangeDataButton(
    private val onClick: () -> Unit

) : ViewBindingKotlinModel<ButtonTransparentGreenBorderBinding>(R.layout.button_transparent_green_border) {

    override fun ButtonTransparentGreenBorderBinding.bind() {
        requestToChangeDataButton.setOnClickListener { onClick.invoke() }
    }
}
