/*
 * Binds one language row: flag image from an asset path, the language's own name, a checkmark
 * shown only when its locale equals the current one, and a click that hands the language back to
 * the caller.
 */
package com.fenlabex.bet20.architecture.features.language.presentation.epoxy

import androidx.core.view.isVisible
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.databinding.ItemCountryBinding
import com.fenlabex.core.data.models.ApplicationLanguageData

class LanguageModel(
    private val currentLanguage: String,
    private val languageData: ApplicationLanguageData,
    private val onClicked: (language: ApplicationLanguageData) -> Unit
) : ViewBindingKotlinModel<ItemCountryBinding>(R.layout.item_select_language) {

    override fun ItemCountryBinding.bind() {
        countryImage.clipToOutline = true
        // Exact string match, so 'en' and 'en-US' do not match.
        checkbox.isVisible = currentLanguage == languageData.localeData.locale
        countryImage.setAssetsImage(languageData.flagResPath.orEmpty())
        countryImageReg.isVisible = false
        countryText.setText(languageData.selfName)

        rootView.apply {
            setOnTouchListener(ListenersUtil.onTouch())
            setOnClickListener {
                onClicked(languageData)
            }
        }
    }

}
