/*
 * Renders one configuration country as a row in the shared item_country layout, showing its flag,
 * name and dial code. A tap hands the whole CountryConfiguration back to the callback the
 * controller supplied. The image loader comes from Koin through KoinComponent.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.annotation.SuppressLint
import coil.transform.RoundedCornersTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCountryBinding
import com.fenlabex.network.model.response.loginConfiguration.CountryConfiguration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("SetTextI18n")
class ConfigCountryModel(
    private val country: CountryConfiguration,
    private val onClicked: (CountryConfiguration) -> Unit
): ViewBindingKotlinModel<ItemCountryBinding>(R.layout.item_country), KoinComponent {

    /**
     * Koin's inject resolves this lazily, on its first use inside bind.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    override fun ItemCountryBinding.bind() {

        // Without flag data, the loader gets an empty string instead of null.
        val image = country.flagData?.square ?: ""

        imageViewUtils.loadPngOrSvgImage(
            image,
            countryImageReg,
            RoundedCornersTransformation(12.0f),
            loadingPlaceholderIcon = R.drawable.ic_earth,
            errorIcon = R.drawable.ic_placeholder,
            defaultPlaceholderIcon = R.drawable.ic_earth
        )

        countryText.setText(country.name)
        // A dial code of 1 shows as "+ 1", with a space after the plus sign.
        codeText.setText("+ ${country.dialCode}")

        rootView.setOnTouchListener(ListenersUtil.onTouch())
        rootView.setOnClickListener { onClicked(country) }
    }
}
