/*
 * Binds a section header for the casino screen, setting its text, its top margin in the
 * RecyclerView and an optional "view all" action.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.architecture.features.accountVerification.presentation.px
import com.fenlabex.bet20.databinding.ViewCasinoHeaderBinding

class HeaderModel(
    private val hasTopMargin: Boolean = true,
    private val textResource: Any,
    val onClicked: (() -> Unit)? = null,
) : ViewBindingKotlinModel<ViewCasinoHeaderBinding>(R.layout.view_casino_header) {

    override fun ViewCasinoHeaderBinding.bind() {

        // An Int is used as a string resource id and a String as literal text. Any other type
        // leaves the text unchanged.
        when (textResource) {
            is Int -> headerText.setText(textResource)
            is String -> headerText.text = textResource
        }

        (holder.layoutParams as RecyclerView.LayoutParams).topMargin =
            if (hasTopMargin) 16.px else 0.px

        // Without a callback the "view all" text is hidden. Otherwise it is shown and gets touch
        // and click listeners on each bind.
        if (onClicked == null)
            viewAllText.visibility = View.GONE else {
            viewAllText.visibility = View.VISIBLE
            viewAllText.setOnTouchListener(ListenersUtil.onTouch())
            viewAllText.setOnClickListener { onClicked() }
        }

    }
}
