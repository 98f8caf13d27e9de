/*
 * An Epoxy row shows one country's flag, name and dial code, and reports the dial code when the
 * row is tapped.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import coil.transform.RoundedCornersTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCountryBinding
import com.fenlabex.network.model.response.common.Country
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PhoneModel(
    val country: Country,
    val onClicked: (String) -> Unit
) : ViewBindingKotlinModel<ItemCountryBinding>(R.layout.item_country), KoinComponent {
    /**
     * ImageViewUtils is injected lazily through Koin.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    override fun ItemCountryBinding.bind() {
        // A missing flag URL or square variant becomes an empty string. The image then falls back
        // to the placeholder and error icons, with 12 px rounded corners applied.
        imageViewUtils.loadPngOrSvgImage(
            url = country.flagUrl?.square.orEmpty(),
            imageView = countryImage,
            transformations = RoundedCornersTransformation(12f),
            errorIcon = R.drawable.ic_earth,
            loadingPlaceholderIcon = R.drawable.ic_placeholder,
            defaultPlaceholderIcon = R.drawable.ic_earth
        )

        countryText.text = country.name
        // The dial code is prefixed with "+ " and a space, so a dial code of 44 shows as "+ 44".
        codeText.text = "+ ${country.dialCode}"

        rootView.setOnTouchListener(ListenersUtil.onTouch())
        // Only the dial code is passed back, not the whole Country.
        rootView.setOnClickListener { onClicked(country.dialCode) }
    }
}
