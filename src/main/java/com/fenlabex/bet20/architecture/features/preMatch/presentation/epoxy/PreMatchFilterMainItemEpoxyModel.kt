/*
 * A main filter chip whose label, markers, selection background and click action are set through
 * Epoxy props. The text comes from a string resource or, if there is none, from a calendar key.
 * The fire and cup markers and the background are reset on every bind, so a reused view shows only
 * the current state.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterNameData
import com.fenlabex.bet20.databinding.ItemPrematchMainFilterBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class PreMatchFilterMainItemEpoxyModel : ConstraintLayout {
    private val binding: ItemPrematchMainFilterBinding

    init {
        inflateSelf(R.layout.item_prematch_main_filter)
        binding = ItemPrematchMainFilterBinding.bind(this)
    }

    constructor (context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @CallbackProp
    fun setClickListener(action: (() -> Unit)?) {
        // A listener is always installed; with a null action a click does nothing.
        binding.holder.setOnClickListener { action?.invoke() }
    }

    @ModelProp
    fun setText(nameData: PreMatchFilterNameData) {
        // resId wins over calendarKey; if both are null, the label keeps its previous text.
        nameData.resId?.let {
            binding.filterNameText.setText(it)
        } ?:nameData.calendarKey?.let {
            binding.filterNameText.text = it
        }
        binding.fireText.isVisible = nameData.showFire
        binding.cupText.isVisible = nameData.showCup
    }

    @ModelProp
    fun setIsSelected(isSelected: Boolean) {
        if (isSelected) {
            // The background is swapped between the selected and plain drawables on each bind.
            binding.holder.background = ContextCompat.getDrawable(context, R.drawable.bg_item_prematch_main_filter_selected)
        } else {
            binding.holder.background = ContextCompat.getDrawable(context, R.drawable.bg_item_prematch_main_filter)
        }
    }
}
