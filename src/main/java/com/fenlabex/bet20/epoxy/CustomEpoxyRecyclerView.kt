/*
 * Subclasses EpoxyRecyclerView unchanged, exposing only the context-and-attributes constructor
 * that XML layout inflation requires.
 */
package com.fenlabex.bet20.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class CustomEpoxyRecyclerView(
    context: Context,
    attrs: AttributeSet?,
) : EpoxyRecyclerView(context, attrs)
