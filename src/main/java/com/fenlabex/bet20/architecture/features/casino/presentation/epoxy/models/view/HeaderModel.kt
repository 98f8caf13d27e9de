/*
 * Binds a casino section header row. The title comes from a string resource id or a literal
 * string, and the top margin is 16.px or 0.px. A "view all" link is shown only when a click
 * callback is given, and a tap reports the category id to it.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import category.CasinoCategory
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoHeaderBinding
import com.tonybet.R
import dimens.px
import ui.ConsumeTouchListener

class HeaderModel(
    private val hasTopMargin: Boolean = true,
    private val textResource: Any,
    val category: CasinoCategory?,
    val onClicked: ((Long) -> Unit)? = null
) : ViewBindingKotlinModel<ViewCasinoHeaderBinding>(R.layout.view_casino_header) {

    override fun ViewCasinoHeaderBinding.bind() {
        val binding = this
        // An Int is used as a string resource id and a String as literal text; a value of any
        // other type leaves the title as it was.
        when (textResource) {
            is Int -> binding.headerText.setText(textResource)
            is String -> binding.headerText.text = textResource
        }

        (binding.rootAlias.layoutParams as RecyclerView.LayoutParams).topMargin =
            if (hasTopMargin) 16.px else 0.px

        onClicked?.let { clicked ->
            binding.viewAllText.isVisible = true
            binding.viewAllText.setOnTouchListener(ConsumeTouchListener())
            // A missing category id is reported as 0
            binding.viewAllText.setOnClickListener { clicked(category?.id ?: 0L) }
        } ?: kotlin.run {
            binding.viewAllText.isVisible = false
        }
    }
}
