/*
 * Inflates the event_market_group_view_item layout into a FrameLayout and binds it in either
 * constructor. It offers no setters or listeners, so everything it shows comes from that layout's
 * own static content and the binding is never read after the constructor.
 */
package com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.EventMarketGroupViewItemBinding

class PausedTextItemView : FrameLayout {

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.event_market_group_view_item)
        binding = EventMarketGroupViewItemBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.event_market_group_view_item)
        binding = EventMarketGroupViewItemBinding.bind(this)
    }

    private val binding: EventMarketGroupViewItemBinding
}
