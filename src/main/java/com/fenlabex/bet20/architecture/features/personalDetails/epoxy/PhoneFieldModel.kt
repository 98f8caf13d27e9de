/*
 * Epoxy model for the phone row: it shows a flag image loaded from an assets path, then the
 * dialling prefix and the number as text.
 */
package com.fenlabex.bet20.architecture.features.personalDetails.epoxy

import androidx.core.view.isGone
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.databinding.LayoutPhoneFieldBinding

class PhoneFieldModel(
    private val phoneFlagPath: String?,
    private val phonePrefix: String,
    private val phone: String

) : ViewBindingKotlinModel<LayoutPhoneFieldBinding>(R.layout.layout_phone_field) {

    override fun LayoutPhoneFieldBinding.bind() {
        if (phoneFlagPath != null) {
            phoneFlag.setAssetsImage(phoneFlagPath)
        } else {
            phoneFlag.isGone = true
        }
        phoneCode.text = phonePrefix
        // The qualified this labels are needed because the binding's phone view and the model's
        // phone property share one name.
        this.phone.text = this@PhoneFieldModel.phone
    }
}
