/*
 * Renders one Country as a row in the item_country layout, showing its square flag image and its
 * name. A tap reports the Country itself to the callback. Unlike the configuration variant, it
 * never sets codeText.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models

import android.annotation.SuppressLint
import coil.transform.RoundedCornersTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCountryBinding
import com.fenlabex.network.model.response.common.Country
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("SetTextI18n")
class CountryModel(
    private val country: Country,
    private val onClicked: (Country) -> Unit
): ViewBindingKotlinModel<ItemCountryBinding>(R.layout.item_country), KoinComponent {

    /**
     * Koin's inject resolves this lazily, on its first use inside bind.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    override fun ItemCountryBinding.bind() {

        // A null flagUrl becomes an empty string, so the loader always receives a non-null path.
        val image = country.flagUrl?.square ?: ""

        imageViewUtils.loadPngOrSvgImage(
            image,
            countryImageReg,
            RoundedCornersTransformation(12.0f),
            loadingPlaceholderIcon = R.drawable.ic_earth,
            errorIcon = R.drawable.ic_placeholder,
            defaultPlaceholderIcon = R.drawable.ic_earth
        )

        countryText.setText(country.name)

        rootView.setOnTouchListener(ListenersUtil.onTouch())
        rootView.setOnClickListener { onClicked(country) }
    }
}
