/*
 * A search entry in the lobby list that inflates its layout and binds it to itself. It forwards a
 * tap on the whole item to the lambda from setClickAction, and a null lambda makes taps do
 * nothing.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.SearchViewItemBinding

class SearchViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: SearchViewItemBinding

    init {
        inflateSelf(R.layout.search_view_item)
        binding = SearchViewItemBinding.bind(this)
    }

    fun setClickAction(action: (() -> Unit)?) = binding.root.setOnClickListener { action?.invoke() }
}
