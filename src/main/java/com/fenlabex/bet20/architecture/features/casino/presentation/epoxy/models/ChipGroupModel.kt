/*
 * Rebuilds a Material ChipGroup with one styled chip per category each time it binds. Each chip
 * sends its category to onClicked.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import android.content.Context
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoChipGroupBinding
import com.fenlabex.network.model.response.casino.CasinoCategory

class ChipGroupModel(
    val context: Context,
    val categories: List<CasinoCategory>,
    val onClicked: (CasinoCategory, String?) -> Unit,
) :
    ViewBindingKotlinModel<ViewCasinoChipGroupBinding>(R.layout.view_casino_chip_group) {

    override fun ViewCasinoChipGroupBinding.bind() {

        // Bound views can be reused, so old chips are cleared first; without this, chips from
        // earlier binds would pile up.
        chipGroup.removeAllViews()

        categories.forEach { category ->
            val chip = Chip(context)
            // A new drawable is made for each chip from the CasinoChip style, so chips do not
            // share one drawable.
            val drawable =
                ChipDrawable.createFromAttributes(context, null, 0, R.style.CasinoChip)

            chip.apply {
                setTextAppearanceResource(R.style.CasinoChipText)
                setChipDrawable(drawable)
                text = category.name

                setOnClickListener {
                    // The second callback argument is always null from this model.
                    onClicked(category, null)
                }
            }

            chipGroup.addView(chip)
        }
    }
}
