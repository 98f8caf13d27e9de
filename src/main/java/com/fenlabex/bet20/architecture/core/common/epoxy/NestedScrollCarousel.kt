/*
 * Carousel that lets nested scrolling pass through and, with no snap helper factory, does not snap
 * items.
 */
package com.fenlabex.bet20.architecture.core.common.epoxy

import android.content.Context
import com.airbnb.epoxy.Carousel

public class NestedScrollCarousel(context: Context) : Carousel(context) {

    init {
        isNestedScrollingEnabled = true
    }

    override fun getSnapHelperFactory(): Nothing? = null
}
