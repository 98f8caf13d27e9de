/*
 * Renders one Currency in the item_country layout, using a flag bundled in the app assets and
 * chosen from the currency code. A tap reports only the code string.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.databinding.ItemCountryBinding
import com.fenlabex.network.model.response.common.Currency

@SuppressLint("SetTextI18n")
class CurrencyModel(
    val currency: Currency,
    val onClicked: (String) -> Unit
): ViewBindingKotlinModel<ItemCountryBinding>(R.layout.item_country) {

    override fun ItemCountryBinding.bind() {
        //Drawable from Assets
        val img = currency.code.substring(0, 2).lowercase()

        countryImage.setClipToOutline(false)

        val isSuccess: Boolean

        // EUR maps to a dedicated European Union asset instead of the two-letter rule.
        if(currency.code != "EUR") {
            isSuccess = countryImage.setAssetsImage("countries/$img.webp").isSuccess
        } else {
            isSuccess = countryImage.setAssetsImage("countries/european_union.webp").isSuccess
        }

        // The second image view shows only when setting the asset image fails, acting as a
        // fallback.
        countryImageReg.isVisible = !isSuccess

        codeText.setText(currency.code)
        countryText.setText(currency.description)

        rootView.setOnTouchListener(ListenersUtil.onTouch())
        rootView.setOnClickListener { onClicked(currency.code) }
    }
}
