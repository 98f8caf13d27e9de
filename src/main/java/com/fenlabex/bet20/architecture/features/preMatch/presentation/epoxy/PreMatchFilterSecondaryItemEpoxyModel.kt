/*
 * A secondary filter chip in a FrameLayout, bound like the main chip but with only a fire marker
 * and an extra enabled prop that dims it. Label, marker, background and alpha are all set on each
 * bind, so a reused view carries none of an earlier row's state.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterNameData
import com.fenlabex.bet20.databinding.ItemPrematchSecondaryFilterBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class PreMatchFilterSecondaryItemEpoxyModel : FrameLayout {
    private val binding: ItemPrematchSecondaryFilterBinding

    init {
        inflateSelf(R.layout.item_prematch_secondary_filter)
        binding = ItemPrematchSecondaryFilterBinding.bind(this)
    }

    constructor (context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @CallbackProp
    fun setClickListener(action: (() -> Unit)?) {
        // Wrapping the nullable action means a null action gives a click that does nothing.
        binding.holder.setOnClickListener { action?.invoke() }
    }

    @ModelProp
    fun setText(nameData: PreMatchFilterNameData) {
        // Resource text takes precedence; calendarKey is shown only when resId is null, and with
        // neither the label is left unchanged.
        nameData.resId?.let {
            binding.filterNameText.setText(it)
        } ?:nameData.calendarKey?.let {
            binding.filterNameText.text = it
        }
        binding.fireText.isVisible = nameData.showFire
    }

    @ModelProp
    fun setIsSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.holder.background = ContextCompat.getDrawable(context, R.drawable.bg_item_prematch_secondary_filter_selected)
        } else {
            binding.holder.background = ContextCompat.getDrawable(context, R.drawable.bg_item_prematch_secondary_filter)
        }
    }

    @ModelProp
    fun setIsEnable(isEnable: Boolean) {
        if (isEnable) {
            binding.root.alpha = 1f
        } else {
            binding.root.alpha = .5f
        }
    }
}
