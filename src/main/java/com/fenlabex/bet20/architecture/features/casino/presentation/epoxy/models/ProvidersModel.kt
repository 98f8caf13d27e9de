/*
 * Binds one casino provider row: it shows the provider's title and circle-cropped logo, calls
 * onClicked with the provider on tap, and shows a checkbox when currentProvider matches the
 * provider's id. The image loader comes from Koin, so Koin must be started before bind runs.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import android.content.Context
import androidx.core.view.isVisible
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoProviderBinding
import com.fenlabex.network.model.response.casino.CasinoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProvidersModel(
    val context: Context,
    val currentProvider: Int?,
    val provider: CasinoProvider,
    val onClicked: (CasinoProvider) -> Unit,
) : ViewBindingKotlinModel<ItemCasinoProviderBinding>(R.layout.item_casino_provider), KoinComponent {

    /**
     * Resolved lazily through Koin on first access in bind.
     */
    private val imageViewUtils: ImageViewUtils by inject()

    override fun ItemCasinoProviderBinding.bind() {
        textView.text = provider.title
        root.setOnTouchListener(ListenersUtil.onTouch())
        root.setOnClickListener {
            onClicked(provider)
        }
        image.isVisible = true
        // The same dice drawable stands in while loading, as the default and on error.
        imageViewUtils.loadPngOrSvgImage(
            provider.logoUrl,
            image,
            CircleCropTransformation(),
            loadingPlaceholderIcon = R.drawable.ic_dices_provider,
            defaultPlaceholderIcon = R.drawable.ic_dices_provider,
            errorIcon = R.drawable.ic_dices_provider,
            scale = Scale.FIT
        )
        // Recomputed on every bind, so only the matching row shows the tick.
        checkbox.isVisible = currentProvider == provider.id
    }
}
