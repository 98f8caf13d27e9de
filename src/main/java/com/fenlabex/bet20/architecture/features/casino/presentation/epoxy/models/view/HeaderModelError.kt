/*
 * Binds the error variant of a casino section header. It sets the title from a string resource id
 * or a literal string, and sets the top margin to 16.px or 0.px. It has no click action, and the
 * category is only kept as a public field.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.view

import androidx.recyclerview.widget.RecyclerView
import category.CasinoCategory
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoHeaderErrorBinding
import com.tonybet.R
import dimens.px

class HeaderModelError(
    private val hasTopMargin: Boolean = true,
    private val textResource: Any,
    val category: CasinoCategory?
) : ViewBindingKotlinModel<ViewCasinoHeaderErrorBinding>(R.layout.view_casino_header_error) {
    override fun ViewCasinoHeaderErrorBinding.bind() {
        val binding = this
        // A value that is neither an Int nor a String leaves the title text untouched.
        when (textResource) {
            is Int -> {
                binding.headerText.setText(textResource)
            }
            is String -> {
                binding.headerText.text = textResource
            }
        }

        (binding.rootAlias.layoutParams as RecyclerView.LayoutParams).topMargin =
            if (hasTopMargin) 16.px else 0.px
    }
}
