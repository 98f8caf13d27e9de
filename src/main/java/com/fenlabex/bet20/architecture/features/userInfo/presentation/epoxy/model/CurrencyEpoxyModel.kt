/*
 * Draws one currency row with a flag image, a code, a description and a top spacer that only the
 * first row shows. Epoxy calls setCurrencyData on each bind, which fills the views from the bundle
 * and sets clicks to report the currency code.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.setAssetsImage
import com.fenlabex.bet20.databinding.ItemCurrencyBinding
import java.util.Locale

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CurrencyEpoxyModel : ConstraintLayout {

    private val binding: ItemCurrencyBinding

    /**
     * Both constructors inflate the same layout, bind to it, and set a transparent background and
     * the shared touch listener; each must assign binding because it is a val.
     */
    constructor(context: Context) : super(context) {
        inflateSelf(R.layout.item_currency)

        binding = ItemCurrencyBinding.bind(this)
        binding.root.run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            setOnTouchListener(ListenersUtil.onTouch())
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateSelf(R.layout.item_currency)

        binding = ItemCurrencyBinding.bind(this)
        binding.root.run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            setOnTouchListener(ListenersUtil.onTouch())
        }
    }

    @ModelProp
    fun setCurrencyData(currencyItem: CurrencyData) {
        showSpacer(currencyItem.index)
        // The flag file name is the first two letters of the code in lowercase, so USD gives
        // countries/us.webp; a code shorter than two characters throws here.
        val imagePath = currencyItem.currency.code.substring(0,2).lowercase(Locale.ROOT)
        binding.currencyImage.clipToOutline = true
        // EUR is the one code that uses a fixed union image instead.
        if (currencyItem.currency.code != "EUR")
        binding.currencyImage.setAssetsImage("countries/${imagePath}.webp")
        else
            binding.currencyImage.setAssetsImage("countries/european_union.webp")

        binding.codeText.text = currencyItem.currency.code
        binding.currencyText.text = currencyItem.currency.description

        // This is reset on every bind, so a recycled row reports its current code; if there is no
        // action, a click does nothing.
        binding.root.setOnClickListener {
            currencyItem.action?.invoke(currencyItem.currency.code)
        }
    }

    // The spacer is shown only above the first item
    private fun showSpacer(index: Int) {
        binding.spacer.visibility = if (index > 0) View.GONE else View.VISIBLE
    }

}
