/*
 * Epoxy model that shows casino categories as a row of Material chips. Each bind rebuilds the
 * chips from the categories list, styled with CasinoChip and CasinoChipText, and a tap on a chip
 * passes its category to onClicked.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import android.content.Context
import casinomodels.CasinoCategory
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoChipGroupBinding
import com.tonybet.R

class ChipGroupModel(
    val context: Context,
    val categories: List<CasinoCategory>,
    val onClicked: (CasinoCategory) -> Unit,
) : ViewBindingKotlinModel<ViewCasinoChipGroupBinding>(R.layout.view_casino_chip_group) {

    override fun ViewCasinoChipGroupBinding.bind() {
        // Clearing first keeps rebinds from stacking chips; with three categories the group always
        // ends up with exactly three chips, in list order. An empty list leaves the group empty.
        chipGroup.removeAllViews()
        categories.forEach { category ->
            Chip(context).apply {
                ChipDrawable.createFromAttributes(this@ChipGroupModel.context, null, 0, R.style.CasinoChip).also { drawable ->
                    setTextAppearanceResource(R.style.CasinoChipText)
                    setChipDrawable(drawable)
                }
                text = category.title
                setOnClickListener { onClicked(category) }
            }.also(
                chipGroup::addView
            )
        }
    }
}
