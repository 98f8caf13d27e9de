/*
 * Inflates a layout resource straight into this ViewGroup, attaching it, and returns this
 * ViewGroup, so bindings can be made on the receiver itself.
 */
@file:JvmName("PreMatchAndLeagueModelKt")

package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

internal fun ViewGroup.inflateSelf(@LayoutRes res: Int): View = View.inflate(context, res, this)
