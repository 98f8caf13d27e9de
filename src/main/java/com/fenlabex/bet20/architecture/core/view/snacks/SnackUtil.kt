/*
 * Shortcuts that look up a view by id inside a Balloon's content view. Each returns null when no
 * view has that id.
 */
package com.fenlabex.bet20.architecture.core.view.snacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.skydoves.balloon.Balloon

internal fun <T : View> Balloon.findView(id: Int): T? = this.getContentView().findViewById<T>(id)
internal fun Balloon.getTextView(id: Int): TextView? = this.getContentView().findViewById<TextView>(id)
internal fun Balloon.getImageView(id: Int): ImageView? = this.getContentView().findViewById<ImageView>(id)
