/*
 * Inflates a layout straight into this ViewGroup and returns the group itself.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

internal fun ViewGroup.inflateSelf(@LayoutRes res: Int): View = View.inflate(context, res, this)
