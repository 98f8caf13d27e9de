/*
 * Binds one row of a provider list. The row shows the provider title and logo, and a tap anywhere
 * on it passes the provider to the callback. A selected mark is shown when the current provider id
 * matches this provider's id. The image loader comes from Koin by lazy injection the first time
 * bind uses it.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ItemCasinoProviderBinding
import com.fenlabex.network.model.response.casino.CasinoProvider
import com.tonybet.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.ConsumeTouchListener
import ui.ImageViewUtils

class ProvidersModel(
    val context: Context,
    val currentProvider: Int?,
    val provider: CasinoProvider,
    val onClicked: (CasinoProvider) -> Unit
) : ViewBindingKotlinModel<ItemCasinoProviderBinding>(R.layout.item_casino_provider), KoinComponent {

    /**
     * Resolved lazily through Koin, so a started Koin container with an ImageViewUtils definition
     * is needed before the first bind.
     */
    private val imageViewUtils by inject<ImageViewUtils>()

    override fun ItemCasinoProviderBinding.bind() {
        val binding = this
        binding.title.text = provider.title

        binding.root.apply {
            setOnTouchListener(ConsumeTouchListener())
            setOnClickListener { onClicked(provider) }
        }

        // Set visible on each bind, so the row shows the image whatever state the recycled view
        // was left in.
        binding.image.visibility = View.VISIBLE

        // The same drawable is used as placeholder, error and fallback, so a missing or failing
        // logo URL shows that provider icon.
        imageViewUtils.load(
            imageView = binding.image,
            options = b7.a_2(),
            placeholder = R.drawable.ic_dices_provider,
            error = R.drawable.ic_dices_provider,
            fallback = R.drawable.ic_dices_provider,
            data = provider.logoUrl,
            fitType = z6.g_2.FIT
        )

        // The mark is shown only when the ids are equal, for example a current id of 7 against a
        // provider id of 7.
        binding.selectedIcon.isVisible = currentProvider == provider.id
    }
}
