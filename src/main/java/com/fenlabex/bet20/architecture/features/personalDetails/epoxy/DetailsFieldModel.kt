/*
 * Epoxy model for one read-only row: the label text comes from the string resource id and the
 * value is the plain text passed in at construction.
 */
package com.fenlabex.bet20.architecture.features.personalDetails.epoxy

import androidx.annotation.StringRes
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.LayoutDetailsFieldBinding

class DetailsFieldModel(
    @param:StringRes
    private val labelResId: Int,

    private val fieldContent: String,

    ) : ViewBindingKotlinModel<LayoutDetailsFieldBinding>(R.layout.layout_details_field) {

    override fun LayoutDetailsFieldBinding.bind() {
        label.setText(labelResId)
        value.text = fieldContent
    }
}
