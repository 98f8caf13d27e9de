/*
 * An Epoxy carousel with nested scrolling turned on and no snap helper attached, because the snap
 * helper factory returns null.
 */
package com.fenlabex.bet20.architecture.core.view.epoxy

import android.content.Context

import com.airbnb.epoxy.Carousel

class NestedScrollCarousel(context: Context) : Carousel(context) {

    init {
        isNestedScrollingEnabled = true
    }

    override fun getSnapHelperFactory(): Nothing? = null
}
