/*
 * List row showing a Province's name; a click on that text passes the same Province to onClicked.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemProvinceBinding
import com.fenlabex.network.model.response.registration.Province

data class ProvinceModel(
    val province: Province,
    val onClicked: (Province) -> Unit,
): ViewBindingKotlinModel<ItemProvinceBinding>(R.layout.item_province) {
    override fun ItemProvinceBinding.bind() {
        provinceText.setText(province.name)

        provinceText.setOnTouchListener(ListenersUtil.onTouch())

        // The listener is replaced on every bind, so a reused row reports the province of its
        // latest model.
        provinceText.setOnClickListener {
            onClicked(province)
        }
    }
}
